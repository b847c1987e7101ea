package com.kongqw.serialportlibrary;

/**
 * Stands in for com.kongqw.serialportlibrary.Driver (serial port library served by no registry):
 * a device path and its baud rate, as text.
 */
public class Driver {
    private final String driverAddress;
    private final String driverCode;

    public Driver(String driverAddress, String driverCode) {
        this.driverAddress = driverAddress;
        this.driverCode = driverCode;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public String getDriverCode() {
        return driverCode;
    }

    @Override
    public String toString() {
        return "Driver(" + driverAddress + ", " + driverCode + ")";
    }
}
