package com.brilator.utils;

/**
 * The app's log under a third name; the logging stands in LogUtil2.
 */
public class LogUtil extends LogUtil2 {
}
