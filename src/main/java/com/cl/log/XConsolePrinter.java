/*
 * Prints a log message to Android logcat. Text of XLogConfig.MAX_LEN characters or more is split
 * into MAX_LEN-sized pieces plus a remainder, each sent by its own Log.println call with the same
 * level and tag.
 */
package com.cl.log;

import android.util.Log;

/**
 * Description: 控制台打印
 */
public class XConsolePrinter implements XLogPrinter {


    @Override
    public void print(XLogConfig config, int level, String tag, String printString) {
        int len = printString.length();
        // For example, if MAX_LEN were 4 and the text 10 characters long, countOfSub is 2, the
        // pieces [0,4) and [4,8) are printed, and the remainder [8,10) follows.
        int countOfSub = len / XLogConfig.MAX_LEN;

        //当字符串长度不小于MAX_LEN
        if (countOfSub > 0) {
            int index = 0;
            String sub;

            for (int i = 0; i < countOfSub; i++) {
                //截取每一段字符
                sub = printString.substring(index, index + XLogConfig.MAX_LEN);
                //打印这段字符
                Log.println(level, tag, sub);
                //更新拆分字符的开始位置
                index += XLogConfig.MAX_LEN;
            }
            // When the length is an exact multiple of MAX_LEN, index equals len and no empty piece
            // is printed.
            if (index != len)   //打印剩下的字符串
                Log.println(level, tag, printString.substring(index, len));
        } else { //当字符串长度小于阀值，直接一次性打印完
            Log.println(level, tag, printString);
        }

    }
}
