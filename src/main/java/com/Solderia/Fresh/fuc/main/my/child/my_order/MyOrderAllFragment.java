/*
 * A swipe-refresh list page that shows the orders returned by order-list requests with type 3,
 * rendered by the order card adapter. Loading starts in initData and repeats each time the page
 * becomes visible, always from page 1. The retry, refresh, load-more and empty-view retry paths
 * all go through the presenter, which calls back onRequestSuccess. When the server reports zero
 * orders in total, a "no data" view with its own retry button replaces the list.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_order.child.PickUpGoodsActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.baseFragment.BaseSwipeRefreshFragment;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;

public class MyOrderAllFragment extends BaseSwipeRefreshFragment<MyOrderAllPresenter, MyOrderListModel, MyOrderListModel.DataBean.ItemsBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_all;
    }

    @Override
    protected void initListeners() {
        // Handles child clicks reported by the base adapter for the retail footer button by
        // opening the pick-up goods screen with only the order number.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                MyOrderListModel.DataBean.ItemsBean bean = 
                (MyOrderListModel.DataBean.ItemsBean) adapter.getData().get(i);
                switch (view.getId()){
                    case R.id.item_retail_order_tv_sign_in:
                        Intent intent = new Intent(getActivityContext(), PickUpGoodsActivity.class);
                        intent.putExtra("orderNo",bean.getOrderNo());
                        startActivity(new Intent(intent));
                        break;
                }
            }
        });
    }

    @Override
    protected void onRetry() {
        // Retry resets to page 1 and uses FIRST mode with a visible progress indicator, unlike the
        // silent refresh below.
        pageIndex = 1;
        presenter.loadPage(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST,pageIndex,3);
    }

    @Override
    protected BaseQuickAdapter<MyOrderListModel.DataBean.ItemsBean, BaseViewHolder> createAdapter() {
        return new MyOrderAdapter(R.layout.item_my_order_list,new ArrayList<>(),activity);
    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
        presenter.loadPage(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.REFRESH,pageIndex,3);
    }

    @Override
    protected void loadMoreData() {
        // Load-more sends the current pageIndex; this class only ever sets it to 1, so any advance
        // between pages happens outside the code shown.
        presenter.loadPage(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE,pageIndex,3);
    }

    @Override
    public void onRequestSuccess(MyOrderListModel model, BasePresenter.RequestMode requestMode) {
        super.showData(model, requestMode);
        // The empty view is attached only when the response has data and a total count of 0; a
        // null data block leaves the adapter as showData left it.
        if (model.getData() != null && model.getData().getTotalCount() == 0){
            adapter.setEmptyView(emptyView);
        }
    }
    @Override
    public synchronized void onTokenOut() {
        BaseDrawRequestActivity activity = (MyOrderActivity) getActivity() ;
        if (getActivity() != null)
            activity.showTokenExpiredDialog();
    }


    private View emptyView;
    /**
     * Stays false until initData has finished, so visibility changes arriving earlier do not
     * trigger a load.
     */
    protected boolean initialized = false;
    @Override
    public void setUserVisibleHint(boolean setUserVisibleHint) {
        super.setUserVisibleHint(setUserVisibleHint);
        if (!initialized) {
            return;
        }

        // Each time the page becomes visible after initialization, the list reloads from page 1
        // with a progress indicator.
        if (setUserVisibleHint) {
            onRetry();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The first load is requested before the empty view is inflated; the empty view is only
        // used once a response reports zero orders.
        onRetry();
        emptyView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data,(ViewGroup)recyclerView.getParent(),false);
        // The empty view's refresh button repeats the retry request: page 1, FIRST mode, with
        // progress shown.
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(view -> {
            pageIndex = 1;
            presenter.loadPage(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST,pageIndex,3);
        });
        initialized = true;
    }
}
