package com.kongqw.serialportlibrary.enumerate;

/**
 * Stands in for the serial port library's open results (serial port library served by no registry).
 */
public enum SerialStatus {
    SUCCESS_OPENED, OPEN_FAIL, NO_READ_WRITE_PERMISSION
}
