package com.brilator.utils;

/**
 * The app's log and its toasts under one more name: debug logs through LogUtil2, getDefault()
 * hands out the ToastUtil that shows messages to the user.
 */
public class Logger2 extends LogUtil2 {

    public static ToastUtil getDefault() {
        return ToastUtil.getDefault();
    }
}
