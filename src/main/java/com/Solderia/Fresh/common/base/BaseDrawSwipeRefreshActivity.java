/*
 * Base for list screens that show paged data in a RecyclerView under the pull-to-refresh layout
 * inherited from the parent request activity. A refresh replaces the adapter's data and a
 * load-more appends to it. Subclasses supply the adapter, pull the items out of each response and
 * issue both requests. Paging relies on a page size of 10: only a full page turns load-more on or
 * keeps it going. Refresh and load-more are kept apart by disabling one while the other runs and
 * re-enabling both in onRequestEnd.
 */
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

public abstract class BaseDrawSwipeRefreshActivity<T extends BaseChildPresenter, V extends BaseListResponseModel, K> extends
        BaseDrawRequestActivity<T, V> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Starts at 1 and is incremented in onRequestSuccess after each non-empty response.
     */
    protected int pageIndex = 1;                   //分页
    protected BaseQuickAdapter<K, BaseViewHolder> adapter;           //列表适配器
    protected RecyclerView recyclerView;


    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.frame_recycleView);
        super.initViews();
    }

    protected abstract List<K> getItems(V model);

    @Override
    protected void afterInitData(Bundle savedInstanceState) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.frame_blue_color));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        afterInitAdapter();
    }

    protected void afterInitAdapter() {

    }

    @Override
    public void onRequestSuccess(V response, BasePresenter.RequestMode mode) {
        // A page of exactly 10 items means more may follow. Example: a refresh returning 10 items
        // enables load-more and moves pageIndex from 1 to 2. A following load-more returning 7
        // appends them, moves pageIndex to 3 and ends load-more. An empty load-more ends it
        // without changing pageIndex.
        List<K> datas = getItems(response);
        if (mode == BasePresenter.RequestMode.LOADMORE) {    //加载更多
            if (datas == null || datas.size() == 0) {
                adapter.loadMoreEnd(false);
            } else {
                pageIndex++;
                // 追加数据
                adapter.addData((Collection<K>) datas);
                if (datas.size() == 10) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        } else {
            if (datas != null) {
                if (datas.size() == 10) {              // 开启 加载 更多
                    enableLoadMore();
                }
                if (datas.size() != 0) {
                    pageIndex++;
                }
            }
            // Runs even when the list is null or empty, replacing what was shown before.
            adapter.setNewData(datas);
        }
    }

    protected abstract BaseQuickAdapter<K, BaseViewHolder> createAdapter();

    protected abstract void requestRefreshData();

    protected abstract void requestLoadMoreData();

    protected void enableLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onLoadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    public void onRequestEnd() {
        // Runs after either kind of request. It stops the spinner, re-enables the pull gesture
        // that onLoadMoreRequested switched off, and re-enables the load-more that onRefresh
        // switched off.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (!refreshLayout.isEnabled()) {
                refreshLayout.setEnabled(true);
            }
        }
        if (adapter != null && !adapter.isLoadMoreEnable()) {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops a pull-to-refresh from starting while a page is loading.
        refreshLayout.setEnabled(false);
        requestLoadMoreData();
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until the refresh ends, so the two cannot run together.
        adapter.setEnableLoadMore(false);
        requestRefreshData();
    }
}
