// Stand-in for Android-PickerView 4.x's OnTimeSelectChangeListener: the date each time a wheel turns.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
