package com.Solderia.Fresh.common.base;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.baseModel.BaseListResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.Collection;
import java.util.List;

/**
 * @Description RecycleView封装 可下拉刷新 上拉加载更多
 */

public abstract class BaseSwipeRefreshActivity<T extends BasePresenter, V extends BaseListResponseModel, K>
        extends BaseRequestActivity<T, V> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    protected BaseQuickAdapter<K, BaseViewHolder> adapter;
    protected RecyclerView recyclerView;
    /**
     * Starts at 1 and advances only after a non-empty page arrives.
     */
    protected int pageIndex = 1;

    @Override
    protected void initViews() {
        // Looked up before super.initViews, so it is already set when the presenter is created.
        recyclerView = findViewById(R.id.frame_recycleView);
        super.initViews();
    }

    protected abstract BaseQuickAdapter<K, BaseViewHolder> createAdapter();

    protected abstract void loadMoreData();

    protected abstract void refreshData();

    protected abstract List<K> parseList(V result);

    /**
     * createAdapter() 给adapter初始化后有需要创建头部View或进行一些列表请求前操作 可重写此方法
     */
    protected void onListReady() {
    }

    /**
     * Assumes the layout has frame_refreshLayout and frame_recycleView; a missing one throws
     * NullPointerException here.
     */
    @Override
    protected void afterInitData(Bundle savedInstanceState) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.frame_blue_color));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        onListReady();
    }

    /**
     * A page of 20 items counts as full, meaning more may follow. For example, a load-more page of
     * 20 advances pageIndex and calls adapter.loadMoreComplete(), while a page of 13 is appended and
     * adapter.loadMoreEnd(false) is called. On a first load, an empty list leaves pageIndex unchanged, and a
     * null list is still handed to the adapter.
     */
    @Override
    public void onRequestSuccess(V result, BasePresenter.RequestMode mode) {
        List<K> list = parseList(result);
        if (mode == BasePresenter.RequestMode.LOADMORE) {
            if (list == null || list.size() == 0) {
                adapter.loadMoreEnd(false);
            } else {
                pageIndex++;
                adapter.addData((Collection<K>) list);
                if (list.size() == 20) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        } else {
            if (list != null) {
                if (list.size() == 20)
                    enableLoadMore();
                if (list.size() != 0)
                    pageIndex++;
            }
            adapter.setNewData(list);
        }
    }

    /**
     * enableLoadMore()设置上拉加载更多
     * 首次请求返回满页数据时调用，子类可重写此方法控制上拉加载
     */
    protected void enableLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onLoadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    public void onRequestEnd() {
        if (null != refreshLayout) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (!refreshLayout.isEnabled())
                refreshLayout.setEnabled(true);
        }
        if (null != adapter && !adapter.isLoadMoreEnable()) {
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Disables the layout so a second pull cannot start mid-request; hideRefresh re-enables it.
     * onLoadMoreRequested passes false to adapter.setEnableLoadMore, and onRequestEnd passes true back.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setEnabled(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setEnableLoadMore(false);
        loadMoreData();
    }
}
