// Replacement for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener: a wheel came to rest
// on another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
