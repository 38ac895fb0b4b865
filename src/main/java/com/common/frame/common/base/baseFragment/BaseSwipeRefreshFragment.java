/*
 * Paged list screen built on BaseFragment. It finds frame_recycleView, attaches the subclass
 * adapter and an empty view, and turns pull-to-refresh and scroll-to-end into refreshData and
 * loadMoreData calls. showData merges each server page into the adapter and advances pageIndex.
 * onRefresh, onLoadMoreRequested and onRequestEnd keep the two gestures from overlapping by
 * disabling one until the request ends.
 */
package com.common.frame.common.base.baseFragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.frame.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.baseModel.BaseListResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.Collection;
import java.util.List;

/**
 * Description: 含下拉刷新的基本Fragment
 */
public abstract class BaseSwipeRefreshFragment<T extends BasePresenter, K extends BaseListResponseModel, V> extends BaseFragment<T, K> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected RecyclerView recyclerView;
    /**
     * Starts at 1. This class only ever increments it, once for each non-empty page passed to
     * showData.
     */
    protected int pageIndex = 1;
    protected BaseQuickAdapter<V, BaseViewHolder> adapter;

    @Override
    protected void findViews() {
        recyclerView = rootView.findViewById(R.id.frame_recycleView);
    }

    @Override
    protected void initView() {
        // The layout must contain frame_refreshLayout as well as the recycler view, since both are
        // used here without null checks.
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.frame_blue_color));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The recycler view's parent supplies layout params only; the empty view is not attached
        // to it.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.frame_view_pager_no_data, (ViewGroup) recyclerView.getParent(), false));
        afterInitView();
    }

    @Override
    public void onRefresh() {
        // Load-more stays disabled while the refresh runs, and onRequestEnd turns it back on.
        adapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * 列表初始化完成后调用
     */
    protected void afterInitView() {

    }

    /**
     * 创建列表适配器
     */
    protected abstract BaseQuickAdapter<V, BaseViewHolder> createAdapter();

    /**
     * 下拉刷新时请求数据
     */
    protected abstract void refreshData();

    /**
     * 加载更多时请求数据
     */
    protected abstract void loadMoreData();

    /**
     * showData calls this after a non-load-more response that reports a next page.
     */
    protected void enableLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * 获取数据成功
     *
     * @param mode     类型
     * @param response 返回对象
     */
    public void showData(K response, BasePresenter.RequestMode mode) {
        // response.getPageInfo() must be non-null. Example: with pageIndex 1, a refresh returning
        // 10 items with hasNextPage true sets the load-more listener, replaces the list and moves
        // pageIndex to 2. A following LOADMORE returning 10 items with hasNextPage false appends
        // them, moves pageIndex to 3 and ends loading. An empty load-more page ends loading and
        // leaves pageIndex unchanged.
        List pageInfo = response.getPageInfo().getList();
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            if (pageInfo != null && pageInfo.size() != 0) {
                pageIndex += 1;
                adapter.addData((Collection) response.getPageInfo().getList());
                if (response.getPageInfo().isHasNextPage()) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(false);
                }
            } else {
                adapter.loadMoreEnd(false);
            }
        } else {
            // Any mode other than LOADMORE replaces the whole list.
            if (response.getPageInfo().isHasNextPage()) {
                enableLoadMore();
            }
            adapter.setNewData(response.getPageInfo().getList());
            if (pageInfo != null && pageInfo.size() != 0) {
                pageIndex += 1;
            }
        }
    }

    /**
     * 加载无数据页
     */
    @Override
    public void onEmpty() {
        adapter.showEmptyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a load-more runs; onRequestEnd enables it again.
        swipeRefreshLayout.setEnabled(false);
        loadMoreData();
    }

    /**
     * 隐藏下拉刷新
     */
    @Override
    public void onRequestEnd() {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (!swipeRefreshLayout.isEnabled()) {
                swipeRefreshLayout.setEnabled(true);
            }
        }
        // Load-more is turned back on after every request end, including when the last page had no
        // next page.
        if (adapter != null && !adapter.isLoadMoreEnable()) {
            adapter.setEnableLoadMore(true);
        }
    }

}
