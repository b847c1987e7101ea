/*
 * Callback that reports a single boolean result to its caller.
 */
package com.brilator.utils;

public interface KeyboardCallback {
    void onResult(boolean errCode);
}
