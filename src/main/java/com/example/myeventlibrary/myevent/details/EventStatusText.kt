/*
 * Sets a TextView to the label for status code "1" to "5", or a default label for any other code;
 * a null view is skipped.
 */
package com.example.myeventlibrary.myevent.details

import android.widget.TextView

fun setStatusText(v: TextView?, status: String) {
    when(status){
        "1"-> v?.text="待核实"
        "2"-> v?.text="待制定"
        "3"-> v?.text="救援中"
        "4"-> v?.text="救援结束"
        "5"-> v?.text="垃圾信息"
        else->v?.text="未知"
    }

}
