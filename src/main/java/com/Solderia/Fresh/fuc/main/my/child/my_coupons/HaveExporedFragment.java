/*
 * Lists the user's expired coupons by requesting status "2" from CouponsPresenter and showing the
 * rows through CouponsTypeListAdapter. initData creates the adapter and its empty view first, then
 * calls onRetry, and sets dataLoaded last. That order stops setUserVisibleHint from requesting
 * before the views exist; afterwards the list is fetched again whenever the tab becomes visible.
 * onRequestSuccess swaps in each response in full, and onTokenOut tells the host that the login
 * has expired.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.common.frame.common.base.baseFragment.BaseFragment;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;

import java.util.ArrayList;

public class HaveExporedFragment extends BaseFragment<CouponsPresenter, BaseResponseModel> {

    @BindView(R.id.have_expored_recycleView)
    RecyclerView haveExporedRv;
    private View emptyView;
    private CouponsTypeListAdapter adapter;
    /**
     * Stays false until initData finishes. setUserVisibleHint can be called before the view
     * exists, when adapter is still null.
     */
    private boolean dataLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_expored;
    }

    @Override
    protected void onRetry() {
        // The request is skipped whenever isLoggedOut returns true for this context.
        if (!AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
            presenter.requestCoupons("2");
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel resultModel, BasePresenter.RequestMode requestMode) {
        if (resultModel instanceof CouponsListModel) {
            CouponsListModel model = (CouponsListModel) resultModel;
            // A null or empty data list becomes a new empty list, so the adapter shows emptyView
            // rather than stale rows.
            if (model.getData() != null && model.getData().size() > 0) {
                adapter.setNewData(model.getData());
            } else {
                adapter.setNewData(new ArrayList<>());
            }
        }
    }

    /**
     * In MyCouponsActivity the host shows its token-expired dialog. In the main screen's Coupons
     * tab the host is MainActivity, which shows its own for "111" on the bus.
     */
    @Override
    public synchronized void onTokenOut() {
        // After the fragment is detached, getActivity returns null, neither branch runs and the
        // expiry is not reported.
        if (getActivity() instanceof BaseDrawRequestActivity) {
            ((BaseDrawRequestActivity) getActivity()).showTokenExpiredDialog();
        } else if (getActivity() != null) {
            AppBus.getInstance().post("111");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!dataLoaded)
            return;
        if (isVisibleToUser) {
            onRetry();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter();
        onRetry();
        dataLoaded = true;
    }

    private void initAdapter() {
        // The empty view is inflated with the RecyclerView's parent for layout params but is not
        // attached to it.
        emptyView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) haveExporedRv.getParent(), false);
        // The empty view's refresh button repeats the same status "2" request.
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(view -> {
            onRetry();
        });
        adapter = new CouponsTypeListAdapter(R.layout.item_coupons_type_list_view, new ArrayList<>());
        haveExporedRv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }
}
