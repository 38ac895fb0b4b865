// Stand-in for Android-PickerView 4.x's PickerOptions: what the builders set and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle = "";
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int textColorCenter = Color.BLACK;
    public int textSizeContent = 18;
    public int dividerColor = Color.LTGRAY;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = Color.WHITE;
    /** The shade over the screen around the picker: its alpha becomes the dialog's dim amount. */
    public int outSideColor = 0x99000000;
    public boolean cancelable = true;
    public boolean isDialog;

    /** The first option selected when the wheel is filled. */
    public int option1;
    /** Which of year, month, day, hours, minutes and seconds have a wheel. */
    public boolean[] type = {true, true, true, false, false, false};

    public PickerOptions(Context context) {
        this.context = context;
        textContentConfirm = context.getString(android.R.string.ok);
        textContentCancel = context.getString(android.R.string.cancel);
    }
}
