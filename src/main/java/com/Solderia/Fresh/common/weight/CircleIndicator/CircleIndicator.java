/*
 * Draws page indicator dots from the pager's state. setViewPager stores the pager and registers a
 * listener that redraws on each page change. onDraw reads the adapter count and the current item
 * on every pass, so nothing is cached.
 */
package com.Solderia.Fresh.common.weight.CircleIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.R;

/**
 * A centred row of dots for a ViewPager, one per page; the dot of the page shown is filled in the
 * selected colour.
 */
public class CircleIndicator extends View {

    private ViewPager viewPager;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot radius is 4dp, and the spacing between centres is four radii.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter is set.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float spacing = radius * 4;
        // For width 300 and radius 8, spacing is 32. With 3 pages, startX is (300 - 64) / 2 = 118,
        // so the centres fall at 118, 150 and 182.
        float startX = (getWidth() - spacing * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(getResources().getColor(i == viewPager.getCurrentItem() ? R.color.weight_selected : R.color.weight_normal));
            canvas.drawCircle(startX + spacing * i, getHeight() / 2f, radius, paint);
        }
    }
}
