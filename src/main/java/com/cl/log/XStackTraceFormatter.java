/*
 * Formats stack frames as text. A null or empty array gives null and one frame gives a single
 * tab-dash line. Two or more frames give a "stackTrace:" header, then one line per frame marked
 * with a branch sign, the last with a closing corner.
 */
package com.cl.log;

public class XStackTraceFormatter implements XLogFormatter<StackTraceElement[]> {

    @Override
    public String format(StackTraceElement[] data) {
        if (data == null || data.length ==0)
        {
            return null;
        }else if (data.length ==1)
            return "\t-"+data[0].toString();      //打印调用的最上层的方法名

        StringBuilder stringBuilder = new StringBuilder();
        int len = data.length;
        for (int i =0;i<len;i++)
        {
            if (i ==0)
            {
                stringBuilder.append("stackTrace:  \n");
            }

            // For example, with 3 frames the output is the header, "├ f0\n", "├ f1\n" and "└ f2",
            // with no newline at the end.
            if (i ==len-1)
            {
                stringBuilder.append("\t└ ");
                stringBuilder.append(data[i].toString());
            }else {
                stringBuilder.append("\t├ ");
                stringBuilder.append(data[i].toString());
                stringBuilder.append("\n");
            }

        }
        return stringBuilder.toString();
    }
}
