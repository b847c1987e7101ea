package com.brilator.utils;

/**
 * The toast helper under the name part of the app uses; the toasts stand in ToastUtil.
 */
public class ToastHelper extends ToastUtil {
}
