package com.contrarywind.adapter;

/**
 * Stands in for com.contrarywind.adapter.WheelAdapter of Android-PickerView (served by no
 * registry): the items a wheel shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
