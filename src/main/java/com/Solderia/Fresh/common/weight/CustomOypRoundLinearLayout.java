package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.Solderia.Fresh.R;

/**
 * A ticket-shaped LinearLayout: once setStartY is given, a round notch is cut into the left and
 * the right edge at that height and a dashed tear line joins them.
 */
public class CustomOypRoundLinearLayout extends LinearLayout {

    private int startY = -1;
    private float radius;
    private Path clipPath = new Path();
    private Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomOypRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        radius = 10 * getResources().getDisplayMetrics().density;
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(2);
        dashPaint.setColor(getResources().getColor(R.color.weight_normal));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }

    public void setStartY(int startY) {
        this.startY = startY;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (startY < 0) {
            super.draw(canvas);
            return;
        }
        // even-odd: the halves of the circles inside the rectangle are left out
        clipPath.reset();
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        clipPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        clipPath.addCircle(0, startY, radius, Path.Direction.CW);
        clipPath.addCircle(getWidth(), startY, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
        canvas.drawLine(radius * 2, startY, getWidth() - radius * 2, startY, dashPaint);
    }
}
