package com.bigkoo.pickerview.listener;

/**
 * Stands in for com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener of
 * Android-PickerView (served by no registry): told the three wheel positions while they change.
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
