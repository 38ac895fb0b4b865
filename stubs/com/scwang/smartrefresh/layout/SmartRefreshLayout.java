// Stand-in for SmartRefreshLayout 1.x's layout: drag its content past the start edge to refresh, past the end edge to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The first child that is not the header or footer is the content. The header (and the footer, when a
 * footer creator gave one) lies at the edge, invisible until refreshing (loading). Loading more needs a
 * load-more listener.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshInitializer sRefreshInitializer;

    private final boolean horizontal;
    private final int touchSlop;
    private float downPosition;
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private int[] primaryColors = new int[0];
    private boolean enableLoadMore = true;
    /**
     * False here by default, where the library starts it true, so the content stays put and the
     * header lies over it unless a caller or initializer turns this on.
     */
    private boolean enableHeaderTranslationContent;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, false, sRefreshInitializer, null, null);
    }

    /**
     * For layouts with their own global defaults; a horizontal one is dragged along x.
     */
    protected SmartRefreshLayout(Context context, AttributeSet attrs, boolean horizontal, DefaultRefreshInitializer initializer,
                                 DefaultRefreshHeaderCreator headerCreator, DefaultRefreshFooterCreator footerCreator) {
        super(context, attrs);
        this.horizontal = horizontal;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (initializer != null) {
            initializer.initialize(context, this);
        }
        setRefreshHeader(headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context));
        if (footerCreator != null) {
            refreshFooter = footerCreator.createRefreshFooter(context, this);
            addIndicator(refreshFooter.getView(), horizontal ? Gravity.END : Gravity.BOTTOM);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addIndicator(header.getView(), horizontal ? Gravity.START : Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /**
     * Shows the header and calls onRefresh once the layout is attached and the main thread is free.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        setRefreshing(true);
        post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Hides the header at once, where the library slides the header back with an animation.
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        setLoading(false);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        if (refreshHeader != null) {
            applyColors(refreshHeader.getView());
        }
        if (refreshFooter != null) {
            applyColors(refreshFooter.getView());
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    /**
     * Nothing to do: there is no "no more data" state here, after which the footer would follow the content.
     */
    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPosition = horizontal ? event.getX() : event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(event) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing moves while the finger drags; the result is settled only on release, whereas the
        // library pulls the header or footer out with the finger.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(event);
            if (direction < 0) {
                autoRefresh();
            } else if (direction > 0) {
                setLoading(true);
                post(() -> loadMoreListener.onLoadMore(this));
            }
        }
        return true;
    }

    /**
     * -1 when the drag pulls the content away from its start edge, 1 away from its end edge (with load more
     * on), else 0.
     */
    private int pullDirection(MotionEvent event) {
        float distance = (horizontal ? event.getX() : event.getY()) - downPosition;
        View content = getContent();
        if (refreshing || loading || content == null) {
            return 0;
        }
        if (distance > touchSlop && !canScroll(content, -1)) {
            return -1;
        }
        if (distance < -touchSlop && enableLoadMore && loadMoreListener != null && !canScroll(content, 1)) {
            return 1;
        }
        return 0;
    }

    private boolean canScroll(View content, int direction) {
        return horizontal ? content.canScrollHorizontally(direction) : content.canScrollVertically(direction);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshHeader.getView() && (refreshFooter == null || child != refreshFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    private void addIndicator(View indicator, int gravity) {
        indicator.setVisibility(INVISIBLE);
        applyColors(indicator);
        addView(indicator, horizontal ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    /**
     * The layout paints the indicator itself here; in the library each header and footer gets the
     * colours through its own setPrimaryColors and uses them in its own way.
     */
    private void applyColors(View indicator) {
        if (primaryColors.length > 0) {
            indicator.setBackgroundColor(primaryColors[0]);
        }
        if (primaryColors.length > 1 && indicator instanceof ProgressBar) {
            ((ProgressBar) indicator).setIndeterminateTintList(ColorStateList.valueOf(primaryColors[1]));
        }
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        View header = refreshHeader.getView();
        header.setVisibility(refreshing ? VISIBLE : INVISIBLE);
        header.bringToFront();
        View content = getContent();
        // The content jumps by the header's size at once; in the library it moves with the header
        // as it is dragged and animated.
        if (content != null && enableHeaderTranslationContent) {
            if (horizontal) {
                content.setTranslationX(refreshing ? header.getWidth() : 0);
            } else {
                content.setTranslationY(refreshing ? header.getHeight() : 0);
            }
        }
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        if (refreshFooter != null) {
            refreshFooter.getView().setVisibility(loading ? VISIBLE : INVISIBLE);
            refreshFooter.getView().bringToFront();
        }
    }
}
