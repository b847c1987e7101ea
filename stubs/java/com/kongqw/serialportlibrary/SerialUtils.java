package com.kongqw.serialportlibrary;

import android.app.Application;
import android.util.Log;

import com.kongqw.serialportlibrary.enumerate.SerialPortEnum;
import com.kongqw.serialportlibrary.enumerate.SerialStatus;
import com.kongqw.serialportlibrary.listener.SerialPortDirectorListens;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for com.kongqw.serialportlibrary.SerialUtils (a native serial port library served by
 * no registry; its JNI part cannot load on the JVM). A plain device stand-in: each driver's path is
 * opened as a file and read on a background thread, the bytes go to the listener; baud rate and
 * line settings are not applied. A path that does not exist or cannot be read is reported through
 * openState, as the library does. The device's own ports (/dev/...) are not on this machine: the
 * system property serialport names the file (a receiver's feed) that they read here.
 */
public class SerialUtils {
    private static volatile SerialUtils instance;

    private final List<InputStream> openStreams = new ArrayList<>();
    private final List<Thread> readers = new ArrayList<>();
    private volatile SerialPortDirectorListens listener;
    private boolean logEnabled;
    private String logTag = "SerialUtils";
    private int readIntervalMs = 500;

    public static SerialUtils getInstance() {
        if (instance == null) {
            synchronized (SerialUtils.class) {
                if (instance == null) {
                    instance = new SerialUtils();
                }
            }
        }
        return instance;
    }

    public void init(Application application, boolean log, String tag, int readInterval) {
        this.logEnabled = log;
        this.logTag = tag;
        this.readIntervalMs = readInterval;
    }

    public void setmSerialPortDirectorListens(SerialPortDirectorListens listener) {
        this.listener = listener;
    }

    public synchronized void manyOpenSerialPort(List<Driver> drivers) {
        SerialPortEnum[] ports = SerialPortEnum.values();
        for (int i = 0; i < drivers.size() && i < ports.length; i++) {
            open(drivers.get(i), ports[i]);
        }
    }

    private void open(Driver driver, SerialPortEnum port) {
        String path = driver.getDriverAddress();
        File device = new File(path.startsWith("/dev/") ? System.getProperty("serialport", path) : path);
        SerialPortDirectorListens l = listener;
        if (!device.exists()) {
            if (l != null) l.openState(port, device, SerialStatus.OPEN_FAIL);
            return;
        }
        if (!device.canRead()) {
            if (l != null) l.openState(port, device, SerialStatus.NO_READ_WRITE_PERMISSION);
            return;
        }
        final InputStream in;
        try {
            in = new FileInputStream(device);
        } catch (IOException e) {
            if (l != null) l.openState(port, device, SerialStatus.OPEN_FAIL);
            return;
        }
        openStreams.add(in);
        if (l != null) l.openState(port, device, SerialStatus.SUCCESS_OPENED);
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    int n = in.read(buffer);
                    if (n < 0) {
                        Thread.sleep(readIntervalMs);
                        continue;
                    }
                    SerialPortDirectorListens current = listener;
                    if (n > 0 && current != null) {
                        current.onDataReceived(Arrays.copyOf(buffer, n), port);
                    }
                }
            } catch (IOException | InterruptedException e) {
                if (logEnabled) Log.d(logTag, "serial reader stopped: " + e.getMessage());
            }
        }, "serial-" + port.name());
        reader.setDaemon(true);
        readers.add(reader);
        reader.start();
    }

    public synchronized void serialPortClose() {
        for (Thread t : readers) t.interrupt();
        readers.clear();
        for (InputStream in : openStreams) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        openStreams.clear();
    }
}
