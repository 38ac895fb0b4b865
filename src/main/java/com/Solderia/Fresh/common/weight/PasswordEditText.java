/*
 * Keeps the entered digits as the EditText's own text and paints that text itself. addPassword and
 * deleteLastPassword edit the text, and onDraw replaces the normal text drawing with six boxes and
 * one dot per character, so the digits never show.
 */
package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.Solderia.Fresh.R;

/**
 * Six password boxes; each digit entered shows as a dot in its box. Digits come from the app's
 * keypad through addPassword; the sixth one hands the whole password to PasswordFullListener.
 */
public class PasswordEditText extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private PasswordFullListener passwordFullListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No background and no cursor, since onDraw paints the whole control.
        setBackground(null);
        setCursorVisible(false);
    }

    public void addPassword(String number) {
        // Input beyond six characters is ignored. The listener fires only when the length reaches
        // exactly six.
        if (length() >= PASSWORD_LENGTH) {
            return;
        }
        append(number);
        if (length() == PASSWORD_LENGTH && passwordFullListener != null) {
            passwordFullListener.onPasswordComplete(getText().toString());
        }
    }

    public void deleteLastPassword() {
        if (length() > 0) {
            getText().delete(length() - 1, length());
        }
    }

    public void clearText() {
        setText("");
    }

    public void setOnPasswordFullListener(PasswordFullListener passwordFullListener) {
        this.passwordFullListener = passwordFullListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes are equal and inset by 1 px so neighbouring outlines don't overlap. A 600 px
        // width gives 100 px boxes; the third spans 201 to 299, with its dot at x 250 and radius
        // 12.5.
        float boxWidth = getWidth() / (float) PASSWORD_LENGTH;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.weight_normal));
            canvas.drawRect(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, getHeight() - 1, paint);
            if (i < length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getResources().getColor(R.color.weight_selected));
                canvas.drawCircle(i * boxWidth + boxWidth / 2, getHeight() / 2f, boxWidth / 8, paint);
            }
        }
    }

    public interface PasswordFullListener {
        void onPasswordComplete(String password);
    }
}
