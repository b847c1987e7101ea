package com.brilator.utils;

/**
 * The app's log under the name part of the app uses; the logging stands in LogUtil2.
 */
public class AppLog extends LogUtil2 {
}
