package com.bigkoo.pickerview.model;

/**
 * Stand-in for the Android-PickerView library's IPickerViewData (com.bigkoo.pickerview 3.x),
 * which no registry serves: an item of a picker, shown by its text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
