/*
 * Shows a paged order list with swipe-to-refresh, each row drawn by MyOrderAdapter. Every load
 * goes through presenter.loadPage with a progress style, a request mode and pageIndex. The first
 * load, retry and the no-data button use PROGRESS with FIRST, pull-to-refresh uses NONE with
 * REFRESH, and paging uses NONE with LOADMORE. Responses come back in onRequestSuccess, which
 * passes them to showData and then sets a no-data view when totalCount is 0.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.baseFragment.BaseSwipeRefreshFragment;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;

public class MyOrderUnderwayFragment extends BaseSwipeRefreshFragment<MyOrderAllPresenter, MyOrderListModel, MyOrderListModel.DataBean.ItemsBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_underway;
    }

    @Override
    protected BaseQuickAdapter<MyOrderListModel.DataBean.ItemsBean, BaseViewHolder> createAdapter() {
        // Starts with an empty list. Pages are added as onRequestSuccess delivers them.
        return new MyOrderAdapter(R.layout.item_my_order_list,new ArrayList<>(),activity);
    }

    @Override
    protected void onRetry() {
        // Resets to page 1 so that the FIRST request starts over.
        pageIndex = 1;
        presenter.loadPage(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST, pageIndex, 1);
    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
        presenter.loadPage(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.REFRESH, pageIndex, 1);
    }


    @Override
    protected void loadMoreData() {
        // Leaves pageIndex unchanged, so this asks for whatever page pageIndex currently holds.
        presenter.loadPage(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, pageIndex, 1);
    }

    /**
     * Stays null until initData inflates it, which happens after initData's first onRetry call.
     */
    private View noDataView;

    @Override
    public void onRequestSuccess(MyOrderListModel data, BasePresenter.RequestMode t) {
        // showData receives the response before the empty-view check runs.
        super.showData(data, t);
        if (data.getData() != null) {
            // The check runs only when data is present. A totalCount of 0, including one absent
            // from the payload, sets the no-data view.
            if (data.getData().getTotalCount() == 0) {
                adapter.setEmptyView(noDataView);
            }
        }
    }

    @Override
    public synchronized void onTokenOut() {
        // A null activity casts without error and the null check then skips the dialog, but any
        // host other than MyOrderActivity throws ClassCastException.
        BaseDrawRequestActivity activity = (MyOrderActivity)getActivity();
        if (getActivity() != null) {
            activity.showTokenExpiredDialog();
        }
    }

    protected boolean isViewCreated = false;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // reload only once the views exist
        if (!isViewCreated) {
            return;
        }
        // Each time the page becomes visible after its views exist, it reloads from page 1 with a
        // progress indicator.
        if (visible) {
            onRetry();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout manager is set before the first request is made.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        onRetry();

        // Inflated against the RecyclerView's parent to get layout params but left unattached. The
        // adapter shows it as the empty view.
        noDataView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) recyclerView.getParent(), false);
        noDataView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(view -> {
            pageIndex = 1;
            presenter.loadPage(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST, pageIndex, 1);
        });

        // Set last, so a setUserVisibleHint call made before initData finishes triggers no second
        // load.
        isViewCreated = true;
    }

}
