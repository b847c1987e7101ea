/*
 * Builds 32-character hex identifiers by joining, in order, a host value, a start-time seed, the
 * high and low parts of the current time in milliseconds and a sequence number. The host value and
 * seed are set once in the static initialiser. Only the sequence counter changes between calls,
 * and it is guarded by the class lock.
 */
package com.garsarel.utils;

import java.net.InetAddress;

/**
 * 由本机地址、时间戳和序号生成id。
 */
class UniqueIdGenerator {

  private static final int hostIp;
  private static short sequence;
  private static final int timestampSeed;

  /**
   * Reads exactly four bytes, so a longer address contributes only its first four. A shorter array
   * throws, and the static initialiser catches that and uses host value 0.
   */
  private static final int addressToInt(byte[] addressBytes) {
    // Each of the first four bytes is shifted in after adding 128
    int address = 0;
    int b;
    for (int i = 0; i < 4; i++) {
      b = addressBytes[i];
      address = (address << 8) + 128 + b;
    }
    return address;
  }

  /**
   * Left-pads with zeros to eight digits, so 0x1a3 becomes 000001a3.
   */
  private static final String intToHex8(int hex32) {
    String hexval = Integer.toHexString(hex32);
    StringBuilder hex8 = new StringBuilder("00000000");
    hex8.replace(8 - hexval.length(), 8, hexval);
    return hex8.toString();
  }

  public static String generate() {
    return new StringBuilder(32)
            .append(intToHex8(getHostIp()))
            .append(intToHex8(getTimestampSeed()))
            .append(shortToHex4(timeHigh()))
            .append(intToHex8(currentTimeLow()))
            .append(shortToHex4(nextSequence()))
            .toString();
  }

  private static final short nextSequence() {
    synchronized (UniqueIdGenerator.class) {
      // When the short counter passes 32767 it turns negative, and this reset keeps the numbers
      // handed out in the range 0 to 32767.
      if (sequence < 0)
        sequence = 0;
      return sequence++;
    }
  }

  private static final String shortToHex4(short hex16) {
    String hexval = Integer.toHexString(hex16);
    StringBuilder hex4 = new StringBuilder("0000");
    hex4.replace(4 - hexval.length(), 4, hexval);
    return hex4.toString();
  }

  private static final int currentTimeLow() {
    return (int) System.currentTimeMillis();
  }

  private static final short timeHigh() {
    return (short) (System.currentTimeMillis() >>> 32);
  }

  private static final int getHostIp() {
    return hostIp;
  }

  private static final int getTimestampSeed() {
    return timestampSeed;
  }

  static {
    int hostIpFixed = 0;
    try {
      InetAddress addr = InetAddress.getLocalHost();
      hostIpFixed = addressToInt(addr.getAddress());
    } catch (Exception e) {
      hostIpFixed = 0;
    }
    hostIp = hostIpFixed;
    sequence = 0;
    timestampSeed = (int) (System.currentTimeMillis() >>> 8);
  }
}
