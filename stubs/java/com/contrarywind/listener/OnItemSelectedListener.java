package com.contrarywind.listener;

/**
 * Stands in for com.contrarywind.listener.OnItemSelectedListener of Android-PickerView (served by
 * no registry): told the index a wheel settles on.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
