/*
 * Holds the load-more footer's state and applies it to a footer holder by toggling three child
 * views. Subclasses supply the layout and the ids of the loading, failed and end views. convert
 * reads the stored status, so setLoadMoreStatus must be called before the footer is rebound.
 */
package com.common.frame.common.adapter.loadmore;

import com.common.frame.common.adapter.BaseViewHolder;

/**
 * 上拉加载的状态视图基类
 */

public abstract class LoadMoreView {

    // 1 默认, 2 加载中, 3 加载失败, 4 加载完成
    private int loadMoreStatus = 1;
    private boolean loadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        // Statuses 1 to 3 fall through to hiding the end view below; status 4 shows it and returns
        // early; any other value leaves all three views untouched.
        switch (loadMoreStatus) {
            case 2://加载中
                setLoadingVisible(holder, true);
                setLoadFailVisible(holder, false);
                break;
            case 3://加载失败
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, true);
                break;
            case 4://加载完成
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, true);
                return;
            case 1://默认
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                break;
            default:
                return;
        }
        setLoadEndVisible(holder, false);
    }

    private void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setInvisible(getLoadingViewId(), visible);
    }

    private void setLoadFailVisible(BaseViewHolder holder, boolean visible) {
        holder.setInvisible( getLoadFailViewId(), visible);
    }

    private void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // An end view id of 0 means the layout has no end view, so it is skipped.
        if (loadEndViewId != 0)
            holder.setInvisible( loadEndViewId, visible);
    }

    public final boolean isLoadEndGone() {
        // With no end view, the end state is always reported as gone, whatever setLoadMoreEndGone
        // stored.
        if (getLoadEndViewId() == 0) return true;
        return loadMoreEndGone;
    }

    public final void setLoadMoreEndGone(boolean gone) {
        loadMoreEndGone = gone;
    }

    /**
     * root view
     */
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    /**
     * load end view, you can return 0
     */
    protected abstract int getLoadEndViewId();
}
