/*
 * Stand-in for Android-PickerView 2.x's IPickerViewData (com.bigkoo.pickerview.model), which no
 * registry here serves: an item that gives the text its wheel shows.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
