// Replacement for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectChangeListener: the date
// the wheels show after each change.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
