/*
 * Draws a plus sign: a square view with one horizontal and one vertical line crossing at its
 * centre, each inset by padding from the edges.
 */
package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.Solderia.Fresh.R;

public class AddView extends View {

    protected Paint paint;

    protected int line1StartX;
    protected int line1StartY;
    protected int line1EndX;
    protected int line1EndY;

    protected int line2StartX;
    protected int line2StartY;
    protected int line2EndX;
    protected int line2EndY;

    protected int lineColor;
    protected int padding = 10;
    protected float strokeWidth;

    public AddView(Context context) {
        this(context,null);
    }

    public AddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineColor = context.getResources().getColor(R.color.color_666666);
        strokeWidth = 2;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(line1StartX,line1StartY,line1EndX,line1EndY,paint);
        canvas.drawLine(line2StartX,line2StartY,line2EndX,line2EndY,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is used and the view is forced square; without an exact width it becomes
        // 60 px, and the height spec is ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if(widthMode != MeasureSpec.EXACTLY){
            width = 60;
        }

        // Line ends are recomputed on every measure; with width 60 and padding 10 the horizontal
        // line runs from (10,30) to (50,30) and the vertical one from (30,10) to (30,50).
        line1StartX = padding;
        line1StartY = width/2;
        line1EndX = width - padding;
        line1EndY = width/2;
        line2StartX = width/2;
        line2StartY = padding;
        line2EndX = width/2;
        line2EndY = width -padding;
        setMeasuredDimension(width,width);
    }

    /**
     * Changes only the shared paint; no invalidate is called here, so the change shows on the next
     * redraw.
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setPaintWidth(float width) {
        paint.setStrokeWidth((width));
    }
}
