package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.Solderia.Fresh.R;

/**
 * A spending row: its text sits at the right, in percent of the width, and a bar fills the rest,
 * coloured over the share already spent (max - amount owed, out of max).
 * OnInflatedFinish reports, once the view is laid out, the percent of its width that its own text
 * needs, so that all rows can be given the same split with setPercentAndText.
 */
public class CustomTextView extends TextView {

    private int percent;
    private int amount;
    private int max;
    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    public void setPercentAndText(int percent, String text, int amount, int max) {
        this.percent = percent;
        this.amount = amount;
        this.max = max;
        setText(text);
    }

    /**
     * Called after the first layout, when the width is known.
     */
    public void setOnInflatedFinish(final OnInflatedFinish onInflatedFinish) {
        post(() -> onInflatedFinish.onFinish(getWidth() == 0 ? 0
                : (int) Math.ceil(getPaint().measureText(getText().toString()) * 100 / getWidth())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (max > 0) {
            float barWidth = getWidth() * (100 - percent) / 100f;
            float top = getHeight() / 3f;
            float bottom = getHeight() * 2 / 3f;
            barPaint.setColor(getResources().getColor(R.color.weight_line));
            canvas.drawRect(0, top, barWidth, bottom, barPaint);
            barPaint.setColor(getResources().getColor(R.color.weight_selected));
            canvas.drawRect(0, top, barWidth * (max - Math.min(amount, max)) / max, bottom, barPaint);
        }
        super.onDraw(canvas);
    }

    public interface OnInflatedFinish {
        void onFinish(int percent);
    }
}
