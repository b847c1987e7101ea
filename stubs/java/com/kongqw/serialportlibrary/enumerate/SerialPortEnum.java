package com.kongqw.serialportlibrary.enumerate;

/**
 * Stands in for the serial port library's port numbering (serial port library served by no
 * registry): the n-th driver handed to manyOpenSerialPort.
 */
public enum SerialPortEnum {
    SERIAL_ONE, SERIAL_TWO, SERIAL_THREE, SERIAL_FOUR, SERIAL_FIVE
}
