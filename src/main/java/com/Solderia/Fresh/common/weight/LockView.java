/*
 * Turns touches into a sequence of grid dots and draws it. onTouchEvent writes the joined dots,
 * the finger position and the drawing flag, and onDraw reads the same fields to paint the dots,
 * the lines between joined dots and, while drawing, a line to the finger. Hit-testing and drawing
 * share one square grid fitted into the view by cellSize, dotX and dotY.
 */
package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Solderia.Fresh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 gesture lock. The finger joins the dots it passes over (each once); when it lifts, the
 * listener gets the dot indexes in order (0-8, row by row, e.g. "0124"), or null when fewer than
 * four dots were joined. The pattern stays drawn until clearPattern(); showErrorPattern() draws it
 * in the error colour.
 */
public class LockView extends View {

    private static final int MIN_DOTS = 4;

    private List<Integer> pattern = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;
    private boolean drawing;
    private boolean error;
    private onPatternChangeListener patternChangeListener;

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width of 3 dp, used by the connecting lines.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setPatternChangeListener(onPatternChangeListener patternChangeListener) {
        this.patternChangeListener = patternChangeListener;
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        error = false;
        invalidate();
    }

    public void showErrorPattern() {
        error = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // clearPattern also sets drawing to false, so drawing has to be set after it. A new
            // touch therefore wipes the previous pattern and any error colour.
            clearPattern();
            drawing = true;
            if (patternChangeListener != null) {
                patternChangeListener.onPatternStarted(true);
            }
        }
        if (drawing && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            int dot = dotAt(touchX, touchY);
            // The DOWN point is tested too, so a touch that starts on a dot joins it. The contains
            // check keeps each dot in the pattern once.
            if (dot >= 0 && !pattern.contains(dot)) {
                pattern.add(dot);
            }
        } else if (drawing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            drawing = false;
            if (action == MotionEvent.ACTION_UP && patternChangeListener != null) {
                StringBuilder password = new StringBuilder();
                for (int dot : pattern) {
                    password.append(dot);
                }
                // Indexes are single digits, so plain concatenation gives an unambiguous string.
                // With three joined dots the listener gets null.
                patternChangeListener.onGestureDrawn(pattern.size() < MIN_DOTS ? null : password.toString());
            }
        }
        invalidate();
        // Returning true keeps the MOVE and UP events of this gesture coming to this view.
        return true;
    }

    private float cellSize() {
        // The grid is the largest square that fits, centred. In a 300 by 450 view a cell is 100,
        // dot 0 sits at (50, 125) and dot 4 at (150, 225).
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float dotX(int dot) {
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * (dot % 3 + 0.5f);
    }

    private float dotY(int dot) {
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * (dot / 3 + 0.5f);
    }

    /**
     * The dot within a third of a cell of (x, y), or -1.
     */
    private int dotAt(float x, float y) {
        for (int dot = 0; dot < 9; dot++) {
            // The hit radius is a third of a cell, which is 33.3 px for 100 px cells.
            if (Math.hypot(x - dotX(dot), y - dotY(dot)) < cellSize() / 3) {
                return dot;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int normalColor = getResources().getColor(R.color.weight_normal);
        int patternColor = getResources().getColor(error ? R.color.weight_error : R.color.weight_selected);
        for (int dot = 0; dot < 9; dot++) {
            paint.setColor(pattern.contains(dot) ? patternColor : normalColor);
            canvas.drawCircle(dotX(dot), dotY(dot), cellSize() / 8, paint);
        }
        paint.setColor(patternColor);
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(dotX(pattern.get(i - 1)), dotY(pattern.get(i - 1)), dotX(pattern.get(i)), dotY(pattern.get(i)), paint);
        }
        // The rubber-band line to the finger appears only while a stroke is in progress.
        if (drawing && !pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1);
            canvas.drawLine(dotX(last), dotY(last), touchX, touchY, paint);
        }
    }

    public interface onPatternChangeListener {
        /**
         * password: the dot indexes in order, or null when the pattern is too short.
         */
        void onGestureDrawn(String password);

        default void onPatternStarted(boolean isStarted) {
        }
    }
}
