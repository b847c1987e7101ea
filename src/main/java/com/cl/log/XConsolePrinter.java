package com.cl.log;

import android.util.Log;

/**
 * Description: 控制台打印
 */
public class XConsolePrinter implements XLogPrinter {


    @Override
    public void print(XLogConfig config, int level, String tag, String printString) {
        int len = printString.length();
        int countOfSub = len / XLogConfig.MAX_LEN;

        //当字符串长度不小于MAX_LEN
        if (countOfSub > 0) {
            int index = 0;
            String sub;
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < countOfSub; i++) {
                //截取每一段字符
                sub = printString.substring(index, index + XLogConfig.MAX_LEN);
                //把这段字符拼接成一个新的字符串
                sb.append(sub);
                //更新拆分字符的开始位置
                index += XLogConfig.MAX_LEN;
            }
            if (index != len)   //将剩下的字符串拼接到新的字符中
                sb.append(printString.substring(index, len));

            //最后打印新拼接的字符串
            Log.println(level, tag, sb.toString());
        } else { //当字符串长度小于阀值，直接一次性打印完
            Log.println(level, tag, printString);
        }

    }
}
