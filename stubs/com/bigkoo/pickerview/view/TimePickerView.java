// Stand-in for Android-PickerView 4.x's TimePickerView: a wheel for each date field chosen by the builder's type.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Starts at the current time; the fields without a wheel keep it (the day is kept within the chosen month).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN_VALUES = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX_VALUES = {2100, 12, 31, 23, 59, 59};

    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                int maxValue = FIELDS[i] == Calendar.DAY_OF_MONTH ? date.getActualMaximum(Calendar.DAY_OF_MONTH) : MAX_VALUES[i];
                // An Android NumberPicker here, where the library draws its own scrolling
                // WheelView.
                wheels[i] = addWheel(MIN_VALUES[i], maxValue, date.get(FIELDS[i]) + monthOffset(i));
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                    readWheels();
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
                    }
                });
            }
        }
    }

    /**
     * The month wheel shows 1 to 12, the calendar counts 0 to 11.
     */
    private static int monthOffset(int index) {
        return FIELDS[index] == Calendar.MONTH ? 1 : 0;
    }

    private void readWheels() {
        NumberPicker dayWheel = wheels[2];
        int day = dayWheel != null ? dayWheel.getValue() : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && wheels[i] != dayWheel) {
                date.set(FIELDS[i], wheels[i].getValue() - monthOffset(i));
            }
        }
        int lastDay = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, lastDay));
        if (dayWheel != null) {
            dayWheel.setMaxValue(lastDay);
        }
    }

    @Override
    protected void returnData(View submit) {
        readWheels();
        options.timeSelectListener.onTimeSelect(date.getTime(), submit);
    }
}
