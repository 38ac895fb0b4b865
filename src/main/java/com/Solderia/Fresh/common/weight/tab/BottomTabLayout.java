/*
 * Builds its items in code from a list of BottomTab. The icon, title and badge views are kept in
 * three lists indexed like the tabs, so setCurrentTab and setBottomTabNum restyle an item without
 * searching the view tree. Clicks go through onTabClick, which applies the selection before
 * notifying the listener. Until setBottomTabData runs, those lists are empty and the setters
 * change nothing.
 */
package com.Solderia.Fresh.common.weight.tab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Solderia.Fresh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tab bar: one item per BottomTab (icon over title, a number badge at the
 * top right). The selected item shows the pressed icon and the selected text colour.
 */
public class BottomTabLayout extends LinearLayout {

    private List<BottomTab> tabs = new ArrayList<>();
    private List<ImageView> icons = new ArrayList<>();
    private List<TextView> titles = new ArrayList<>();
    private List<TextView> badges = new ArrayList<>();
    private int currentTab;
    private OnTabChangeListener onTabChangeListener;

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds the items from the tabs and selects the first one.
     */
    public void setBottomTabData(List<BottomTab> tabs) {
        // The given list is kept rather than copied, and setCurrentTab reads it again on every
        // call. The old items and view lists are cleared first, so indexes restart at 0.
        this.tabs = tabs;
        removeAllViews();
        icons.clear();
        titles.clear();
        badges.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTitle());
            content.addView(icon);
            content.addView(title);

            TextView badge = new TextView(getContext());
            GradientDrawable badgeBackground = new GradientDrawable();
            badgeBackground.setColor(getResources().getColor(R.color.weight_error));
            // A radius larger than half the badge's height gives a pill or circle shape. The text
            // is 10 sp, with 8 px of padding on each side.
            badgeBackground.setCornerRadius(100);
            badge.setBackground(badgeBackground);
            badge.setTextColor(getResources().getColor(R.color.weight_white));
            badge.setTextSize(10);
            badge.setPadding(8, 0, 8, 0);
            badge.setVisibility(GONE);

            FrameLayout item = new FrameLayout(getContext());
            item.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The badge sits over the content's top-right corner because the FrameLayout stacks it
            // after the content.
            item.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            item.setOnClickListener(v -> onTabClick(position));
            // Zero width with weight 1 splits the bar's width equally among the items.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titles.add(title);
            badges.add(badge);
        }
        // With an empty list nothing is selected, but currentTab is still set to 0.
        setCurrentTab(0);
    }

    /**
     * Shows the item at position as selected; the listener is not called.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        // Every item is restyled, so the previous selection is undone without being tracked. A
        // position outside the list leaves every item unselected.
        for (int i = 0; i < tabs.size(); i++) {
            BottomTab tab = tabs.get(i);
            boolean selected = i == position;
            icons.get(i).setImageResource(selected ? tab.getIconPressed() : tab.getIconNormal());
            titles.get(i).setTextColor(getResources().getColor(selected ? tab.getTextColorSelected() : tab.getTextColorNormal()));
        }
    }

    /**
     * Shows count on the item's badge; 0 hides it.
     */
    public void setBottomTabNum(int position, int count) {
        if (position < badges.size()) {
            badges.get(position).setText(String.valueOf(count));
            // A count of 3 shows "3", and a negative count hides the badge as 0 does. A position
            // past the last item is ignored.
            badges.get(position).setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    private void onTabClick(int position) {
        // A click on the current item only reports a reselection. Otherwise the selection is
        // applied before onTabSelected, so the listener sees the new state.
        if (position == currentTab) {
            if (onTabChangeListener != null) {
                onTabChangeListener.onTabReselected(position);
            }
            return;
        }
        setCurrentTab(position);
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabSelected(position);
        }
    }

    public interface OnTabChangeListener {
        void onTabSelected(int position);

        void onTabReselected(int position);
    }
}
