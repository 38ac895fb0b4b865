/*
 * Builds one TextView per title inside a LinearLayout that fills this scroll view, and keeps that
 * row in step with a ViewPager in both directions. A tap calls setCurrentItem on the pager. The
 * pager's onPageSelected callback then calls selectTitle, which recolours every title and scrolls
 * the chosen one toward the centre. Titles exist only after initData has run. Until then,
 * textViews is empty and selectTitle changes nothing. The optional OnTextViewClick listener is
 * told of a tap only after the pager has been moved.
 */
package com.Solderia.Fresh.common.weight.viewpage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles over a ViewPager: tapping a title shows its page, and the title of the page
 * shown is highlighted and scrolled into view. The row scrolls when the titles don't fit.
 */
public class ViewPagerTitle extends HorizontalScrollView {

    /**
     * Holds the titles in page order, so the index of a TextView in this list is also its page
     * index.
     */
    private LinearLayout titleLayout;
    private List<TextView> textViews = new ArrayList<>();
    private OnTextViewClick onTextViewClick;

    /**
     * setFillViewport(true) stretches the inner layout to the full width of the view when the
     * titles are narrower than it, so the weighted titles can spread across the row.
     */
    public ViewPagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        titleLayout = new LinearLayout(context);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Title i stands for page i of viewPager; defaultIndex is the page shown first.
     */
    public void initData(String[] titles, final ViewPager viewPager, int defaultIndex) {
        // Both the views and the list are cleared, so calling initData again rebuilds the row with
        // list index i equal to page i.
        titleLayout.removeAllViews();
        textViews.clear();
        // 12 dp of side padding converted to pixels; at a density of 2.0 that is 24 px on each
        // side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            // A final copy of i, so each click lambda keeps its own page index rather than the
            // final loop value.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(titles[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, 0, padding, 0);
            textView.setOnClickListener(v -> {
                viewPager.setCurrentItem(position);
                if (onTextViewClick != null) {
                    onTextViewClick.onTextViewClick(textView, position);
                }
            });
            // WRAP_CONTENT with weight 1 shares any spare width equally among titles that fit.
            // When they don't fit, there is no spare width and the row scrolls instead.
            titleLayout.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            textViews.add(textView);
        }
        // Routes every page change, whether from a swipe, a tap or code, back through selectTitle,
        // so the highlight follows the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }
        });
        // ViewPager does not fire onPageSelected when the requested page is already current (for
        // example page 0 on a fresh pager), so selectTitle is also called directly here.
        viewPager.setCurrentItem(defaultIndex);
        selectTitle(defaultIndex);
    }

    public void setOnTextViewClickListener(OnTextViewClick onTextViewClick) {
        this.onTextViewClick = onTextViewClick;
    }

    /**
     * Example: with three titles and position 1, title 1 becomes bold in weight_selected and
     * titles 0 and 2 become normal in weight_normal.
     */
    private void selectTitle(int position) {
        for (int i = 0; i < textViews.size(); i++) {
            boolean selected = i == position;
            textViews.get(i).setTextColor(getResources().getColor(selected ? R.color.weight_selected : R.color.weight_normal));
            textViews.get(i).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        // An index past the last title still resets all colours but skips the scroll.
        if (position < textViews.size()) {
            TextView selectedView = textViews.get(position);
            // Centres the title: a 100 px title at left 500 in a 400 px wide view scrolls to 500 -
            // (400 - 100) / 2 = 350. HorizontalScrollView clamps the target to its scroll range,
            // so titles near either end stop at the edge.
            smoothScrollTo(selectedView.getLeft() - (getWidth() - selectedView.getWidth()) / 2, 0);
        }
    }

    public interface OnTextViewClick {
        void onTextViewClick(TextView textView, int position);
    }
}
