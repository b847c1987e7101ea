package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stands in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of Android-PickerView
 * (served by no registry): told the positions the user picked in the option wheels.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
