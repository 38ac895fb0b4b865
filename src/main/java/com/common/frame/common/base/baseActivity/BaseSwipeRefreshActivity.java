/*
 * Combines the swipe-back request activity with a pull-to-refresh, paged RecyclerView list.
 * Refresh and load-more requests lock each other out until onRequestEnd. onRequestSuccess either
 * replaces or appends the page list and advances currentPage. The layout must contain the refresh
 * layout and recycler view ids, since afterInitData uses both without null checks.
 */
package com.common.frame.common.base.baseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.frame.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.baseModel.BaseListResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.List;

/**
 * 下拉刷新Activity,可根据需求集成
 */
public abstract class BaseSwipeRefreshActivity<T extends BasePresenter, V extends BaseListResponseModel, K> extends BaseSwipeRequestActivity<T, V> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<K, BaseViewHolder> adapter;
    /**
     * Page counter, advanced by one after each non-empty page is shown.
     */
    protected int currentPage = 1;



    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.frame_recycleView);
        super.initViews();
    }

    protected abstract BaseQuickAdapter<K, BaseViewHolder> createAdapter();

    protected abstract void requestRefreshData();

    protected abstract void requestLoadMoreData();

    protected void afterInitAdapter(){
    }

    protected void enableLoadMore() {
        // Called only after a first page reports another page, so load-more stays off for
        // single-page results.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    protected void afterInitData(Bundle savedInstanceState) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.frame_blue_color));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Inflated with the list's parent for layout parameters but not attached, then handed to
        // the adapter as its empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.frame_view_pager_no_data, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
        afterInitAdapter();
    }


    @Override
    public void onRequestSuccess(V rsp, BasePresenter.RequestMode requestMode) {
        List<K> pageDataRsp = rsp.getPageInfo().getList();
        // Trace: a first load of 10 items with another page moves currentPage from 1 to 2 and
        // enables load-more. A load-more of 10 moves it to 3. An empty load-more ends loading and
        // leaves it at 3.
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            if (pageDataRsp == null || pageDataRsp.size() == 0) {
                adapter.loadMoreEnd(false);
            } else {
                currentPage++;
                adapter.addData(rsp.getPageInfo().getList());
                if(rsp.getPageInfo().isHasNextPage()){
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        } else {
            // A refresh or first load replaces the list even when it is empty, but the page
            // counter only moves for a non-empty page.
            if(rsp.getPageInfo().isHasNextPage()){
                enableLoadMore();
            }
            adapter.setNewData(rsp.getPageInfo().getList());
            if (pageDataRsp != null && pageDataRsp.size() != 0) {
                currentPage++;
            }
        }
    }

    @Override
    public void onEmpty() {
        adapter.showEmptyView();
    }

    @Override
    public void onRequestEnd() {
        // Re-enables pull-to-refresh and load-more, undoing the locks set in onLoadMoreRequested
        // and onRefresh.
        if(refreshLayout != null){
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if(!refreshLayout.isEnabled()){
                refreshLayout.setEnabled(true);
            }
        }

        if (adapter != null && !adapter.isLoadMoreEnable()) {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled until onRequestEnd runs.
        refreshLayout.setEnabled(false);
        requestLoadMoreData();
    }

    @Override
    public void onRefresh() {
        // Load-more stays disabled until onRequestEnd runs.
        adapter.setEnableLoadMore(false);
        requestRefreshData();
    }
}
