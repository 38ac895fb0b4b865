/*
 * setCurrentValues clamps the value and requests a redraw. onDraw sizes a square oval from the
 * smaller side of the view, draws the full track in weight_line, draws the filled share in
 * weight_selected, and draws the whole-number value centred over both.
 */
package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.Solderia.Fresh.R;

/**
 * A 270 degree arc open at the bottom: a grey track, coloured over the share of the current value
 * out of MAX_VALUES (the member rank's spending cap), with the value in the middle.
 */
public class ColorArcProgressBar extends View {

    private static final float MAX_VALUES = 10000;
    private static final float SWEEP_ANGLE = 270;

    private float currentValues;
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(getResources().getColor(R.color.weight_selected));
    }

    public void setCurrentValues(float currentValues) {
        // Out-of-range input is clamped: 12000 becomes 10000, and -5 becomes 0.
        this.currentValues = Math.max(0, Math.min(currentValues, MAX_VALUES));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is subtracted so that the stroke, which is centred on the oval's edge,
        // stays inside the view.
        float diameter = Math.min(getWidth(), getHeight()) - arcPaint.getStrokeWidth();
        float left = (getWidth() - diameter) / 2;
        float top = (getHeight() - diameter) / 2;
        oval.set(left, top, left + diameter, top + diameter);
        arcPaint.setColor(getResources().getColor(R.color.weight_line));
        // Angles run clockwise from three o'clock, so starting at 135 and sweeping 270 degrees
        // ends at 45 degrees, leaving the gap at the bottom.
        canvas.drawArc(oval, 135, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(getResources().getColor(R.color.weight_selected));
        // A value of 2500 sweeps 270 * 2500 / 10000 = 67.5 degrees.
        canvas.drawArc(oval, 135, SWEEP_ANGLE * currentValues / MAX_VALUES, false, arcPaint);
        // Subtracting half of ascent plus descent centres the glyphs vertically on the middle
        // line. The cast truncates, so 99.9 shows as 99.
        canvas.drawText(String.valueOf((int) currentValues), getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
