package com.brilator.utils;

public class RateLimiter {

    private static long lastCallTime;

    /**
     * 判断是否快速重复执行
     *
     * @param time 间隔时间(ms)
     * @return true: 快速重复     false: 正常执行
     */
    public static boolean isRapidRepeat(int time) {
        long now = System.currentTimeMillis();
        long timeDiff = now - lastCallTime;
        if (0 < timeDiff && timeDiff < time) {
            return true;
        }
        lastCallTime = now;
        return false;
    }
}
