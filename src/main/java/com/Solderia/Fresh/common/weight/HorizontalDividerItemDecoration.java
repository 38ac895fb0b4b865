/*
 * Reserves a gap of size pixels under each row except the last and paints the drawable into that
 * gap. getItemOffsets and onDraw both ask isLastRow, so the space left and the space painted stay
 * in step. The Builder loads the drawable through its context and hands it, with size, to the
 * private constructor.
 */
package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable, size pixels tall, between the rows of a vertical RecyclerView (none after the
 * last row). Built with Builder(context).drawable(res).size(px).build().
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable drawable;
    private int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        drawable = builder.drawable;
        size = builder.size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge is offset. A row is last when its adapter position equals itemCount
        // - 1; with 5 items, the row at position 4 gets a 0 offset.
        outRect.set(0, 0, 0, isLastRow(view, parent, state) ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLastRow(child, parent, state)) {
                continue;
            }
            // Starts below the child's bottom margin, where getItemOffsets put the gap. The
            // drawable spans the list's width inside its left and right padding.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            drawable.draw(canvas);
        }
    }

    private boolean isLastRow(View view, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    public static class Builder {

        private Context context;
        private Drawable drawable;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableRes) {
            drawable = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
