/*
 * Shows a list of title strings and styles the selected one differently from the rest. Each bound
 * TextView is remembered and tagged with its data position. setSelectedPosition restyles every
 * remembered view by comparing its tag with the selected index, so a recycled view picks up the
 * right style after rebinding.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScrollLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Title views that have been bound, each tagged with the data position it currently shows.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Index into the data, not the adapter position; it is 0 until setSelectedPosition changes it.
     */
    private int selectedPosition = 0;

    public ScrollLeftAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text, item);

        helper.addOnClickListener(R.id.item);

        TextView textView = helper.getView(R.id.left_text);
        // Subtracting the header count turns the adapter position into a data index, e.g. position
        // 3 with one header is tagged 2.
        textView.setTag(R.id.left_text, helper.getAdapterPosition() - getHeaderLayoutCount());
        // Recycled views are rebound to new positions; the contains check keeps each view listed
        // once while its tag is updated.
        if (!textViews.contains(textView)) {
            textViews.add(textView);
        }
        // Every bound view is styled for the current selection; the first item is highlighted by default.
        setSelectedPosition(selectedPosition);

        // Every row is marked selected; View.setSelected also reaches the row's children, and a
        // TextView with marquee ellipsis scrolls only while selected.
        helper.getView(R.id.item).setSelected(true);
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        for (int i = 0; i < textViews.size(); i++) {
            // The tag is unboxed for the comparison; every view in the list had its tag set in
            // convert before it was added.
            if (pos == (Integer) textViews.get(i).getTag(R.id.left_text)) {
                textViews.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_color));
                textViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                textViews.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textViews.get(i).setFocusable(true);
                textViews.get(i).setFocusableInTouchMode(true);
                // A repeat limit of -1 lets the marquee run indefinitely.
                textViews.get(i).setMarqueeRepeatLimit(-1);
            } else {
                textViews.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f2f2f2));
                textViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                textViews.get(i).setEllipsize(TextUtils.TruncateAt.END);
                textViews.get(i).setFocusable(false);
                textViews.get(i).setFocusableInTouchMode(false);
                textViews.get(i).setMarqueeRepeatLimit(0);
            }
        }
    }

}
