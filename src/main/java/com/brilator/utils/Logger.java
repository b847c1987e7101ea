package com.brilator.utils;

/**
 * The app's log under one more name; the logging stands in LogUtil2.
 */
public class Logger extends LogUtil2 {
}
