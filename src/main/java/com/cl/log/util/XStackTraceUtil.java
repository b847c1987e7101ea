/*
 * Trims a captured call stack. Frames up to the last class matching a name prefix are cut from the
 * top, and the rest is capped at a maximum depth.
 */
package com.cl.log.util;

public class XStackTraceUtil {

    private static StackTraceElement[] cropStackTrace(StackTraceElement[] callStack, int maxDepth) {
        int realDepth = callStack.length;
        // A maxDepth of zero or less keeps every frame. Otherwise at most maxDepth frames are
        // copied, starting from the top.
        if (maxDepth > 0) {
            realDepth = Math.min(maxDepth, realDepth);
        }
        StackTraceElement[] realStack = new StackTraceElement[realDepth];
        System.arraycopy(callStack, 0, realStack, 0, realDepth);
        return realStack;
    }

    public static StackTraceElement[] getCroppedRealStackTrack(StackTraceElement[] callStack, String ignorePrefix, int maxDepth) {
        return cropStackTrace(getRealStackTrack(callStack, ignorePrefix), maxDepth);
    }

    // Drops every frame up to and including the last one whose class name starts with ignorePrefix.
    private static StackTraceElement[] getRealStackTrack(StackTraceElement[] callStack, String ignorePrefix) {
        int ignoreDepth = 0;
        int allDepth = callStack.length;
        String className;
        // Scans from the bottom so the deepest match wins. For example, with five frames and
        // matches at indices 1 and 2, the loop stops at 2, giving ignoreDepth 3 and keeping
        // indices 3 and 4. A null prefix or no match keeps the whole stack.
        for (int i = allDepth - 1; i >= 0; i--) {
            className = callStack[i].getClassName();
            if ((ignorePrefix != null) && (className.startsWith(ignorePrefix))) {
                ignoreDepth = i + 1;
                break;
            }
        }
        int realDepth = allDepth - ignoreDepth;
        StackTraceElement[] realStack = new StackTraceElement[realDepth];
        System.arraycopy(callStack, ignoreDepth, realStack, 0, realDepth);
        return realStack;
    }
}
