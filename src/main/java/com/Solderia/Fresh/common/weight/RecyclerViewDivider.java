/*
 * Reserves height pixels after every item, the last one included, and fills that space with the
 * paint's colour. Any orientation other than VERTICAL is treated as horizontal.
 */
package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of one colour after each item of a LinearLayoutManager list: under each row for
 * VERTICAL, right of each column for HORIZONTAL; height is the line's thickness in pixels.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int height;
    private Paint paint = new Paint();

    public RecyclerViewDivider(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // getItemOffsets and onDraw must agree, because the offset set here is the band that
            // onDraw fills.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Drawn from the child's bottom edge across the list, inside its horizontal
                // padding. With height 2 and a child ending at y 120, the band fills 120 to 122.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            } else {
                // Columns work the same way, from the child's right edge, inside the top and
                // bottom padding.
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
