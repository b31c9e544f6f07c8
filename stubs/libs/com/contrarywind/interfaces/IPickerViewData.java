// Replacement for Android-PickerView's com.contrarywind.interfaces.IPickerViewData: an item of an options
// wheel that says which text the wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
