/*
 * Binds the load-more state logic to the library's bundled footer layout and supplies its loading,
 * failed and end view ids; the end id is non-zero, so the end state can be shown.
 */
package com.common.frame.common.adapter.loadmore;

import com.common.frame.R;

/**
 * 默认上拉加载的状态视图
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.frame_view_adapter_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.frame_load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.frame_load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.frame_load_more_load_end_view;
    }
}
