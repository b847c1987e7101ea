package com.kongqw.serialportlibrary.listener;

import com.kongqw.serialportlibrary.enumerate.SerialPortEnum;
import com.kongqw.serialportlibrary.enumerate.SerialStatus;

import java.io.File;

/**
 * Stands in for the serial port library's listener (serial port library served by no registry).
 */
public interface SerialPortDirectorListens {
    void onDataReceived(byte[] bytes, SerialPortEnum serialPortEnum);

    void onDataSent(byte[] bytes, SerialPortEnum serialPortEnum);

    void openState(SerialPortEnum serialPortEnum, File device, SerialStatus status);
}
