package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stands in for com.bigkoo.pickerview.listener.OnTimeSelectListener of Android-PickerView (served
 * by no registry): receives the time picked when the user confirms.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
