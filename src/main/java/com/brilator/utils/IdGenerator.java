/*
 * Builds 32-character hex ids from the first four bytes of the local host address, the class-load
 * time, two readings of the millisecond clock, and a counter shared by all threads.
 */
package com.brilator.utils;

import java.net.InetAddress;

public class IdGenerator {

    private static final int machineId;
    private static short sequence;
    private static final int startTime;

    static {
        int id = 0;
        try {
            // If the lookup fails, machineId stays 0.
            id = bytesToInt(InetAddress.getLocalHost().getAddress());
        } catch (Exception e) {
            AppLog.error(e.getMessage());
        }
        machineId = id;
        sequence = 0;
        startTime = (int) (System.currentTimeMillis() >>> 8);
    }

    private static final String toHex8(int value) {
        String strHex = Integer.toHexString(value);
        StringBuilder sb = new StringBuilder("00000000");
        sb.replace(8 - strHex.length(), 8, strHex);
        return sb.toString();
    }

    private static final String toHex4(short value) {
        String strHex = Integer.toHexString(value);
        StringBuilder sb = new StringBuilder("0000");
        sb.replace(4 - strHex.length(), 4, strHex);
        return sb.toString();
    }

    /**
     * The layout is 8+8+4+8+4 hex digits: machine id, start time, clock bits 32-47, low 32 clock
     * bits, and sequence.
     */
    public static String generateId() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(toHex8(getMachineId()));
        sb.append(toHex8(getStartTime()));
        sb.append(toHex4(currentTimeShort()));
        sb.append(toHex8(getTimestamp()));
        sb.append(toHex4(nextSequence()));
        return sb.toString();
    }

    private static final short nextSequence() {
        short value;
        synchronized (IdGenerator.class) {
            // After 32767 the short increment wraps to -32768; this check turns that into 0, so
            // values run from 0 to 32767 and then repeat.
            if (sequence < 0) {
                sequence = 0;
            }
            value = sequence++;
        }
        return value;
    }

    private static final short currentTimeShort() {
        return (short) (System.currentTimeMillis() >>> 32);
    }

    private static final int getMachineId() {
        return machineId;
    }

    private static final int getStartTime() {
        return startTime;
    }

    private static final int getTimestamp() {
        return (int) System.currentTimeMillis();
    }

    // 将前 4 个字节（各自偏移 128）拼成一个 int
    private static final int bytesToInt(byte[] value) {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v = (v << 8) + 128 + value[i];
        }
        return v;
    }
}
