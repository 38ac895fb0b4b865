/*
 * Builds its keys in the constructor, three per row. Clicks are forwarded to the listener held at
 * the time of the click, so the listener can be set or replaced later; with none set, clicks do
 * nothing.
 */
package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Solderia.Fresh.R;

/**
 * A numeric keypad of four rows: 1-9, then a blank key, 0 and a delete key. A digit key reports
 * its digit, the delete key reports the delete, through CustomerKeyboardClickListener.
 */
public class CustomerKeyboard extends LinearLayout {

    private CustomerKeyboardClickListener listener;

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.weight_line));
        String delete = getResources().getString(R.string.weight_keyboard_delete);
        // These are 12 labels in row order; index 9 is the blank key, placed left of 0.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", delete};
        int rowHeight = (int) (54 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at i = 0, 3, 6 and 9, giving four rows of three keys each.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            }
            final String key = keys[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setTextSize(key.equals(delete) ? 16 : 22);
            keyView.setGravity(Gravity.CENTER);
            keyView.setBackgroundColor(getResources().getColor(R.color.weight_white));
            // The delete key is recognised by comparing its label text with the delete string, and
            // it is checked before the blank key.
            if (key.equals(delete)) {
                keyView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDeleteClicked();
                    }
                });
            } else if (!key.isEmpty()) {
                keyView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onNumberInput(key);
                    }
                });
            }
            // Zero width with weight 1 splits each row into equal thirds.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // One-pixel margins let the weight_line background show between the white keys as grid
            // lines.
            params.setMargins(1, 1, 1, 1);
            row.addView(keyView, params);
        }
    }

    public void setOnCustomerKeyboardClickListener(CustomerKeyboardClickListener listener) {
        this.listener = listener;
    }

    public interface CustomerKeyboardClickListener {
        void onNumberInput(String number);

        void onDeleteClicked();
    }
}
