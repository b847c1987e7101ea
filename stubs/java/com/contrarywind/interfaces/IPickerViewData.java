package com.contrarywind.interfaces;

/**
 * Stands in for com.contrarywind.interfaces.IPickerViewData of Android-PickerView (served by no
 * registry): an item a wheel picker shows by its text.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
