/*
 * Lists the user's unused coupons by calling presenter.requestCoupons("0") and loading the result
 * into a RecyclerView adapter. initData builds the list and its empty view, makes one request, and
 * only then sets dataLoaded; from then on, each time the page becomes visible it fetches again.
 * onRequestSuccess replaces the adapter's rows, or clears them and posts "664" on AppBus when
 * nothing comes back. onTokenOut sends token expiry either to the host activity's dialog or to the
 * bus.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.common.frame.common.base.baseFragment.BaseFragment;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;

import java.util.ArrayList;

/**
 * 优惠券未使用
 */
public class NoUsedFragment extends BaseFragment<CouponsPresenter, BaseResponseModel> {
    @BindView(R.id.no_used_recycleView)
    RecyclerView mRvNoUsed;
    private CouponsTypeListAdapter couponsAdapter;
    private View emptyView;

    private void initRecyclerView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it; it is then passed to the adapter.
        emptyView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) mRvNoUsed.getParent(), false);
        // The refresh button goes through onRetry, so it also does nothing while the user is
        // logged out.
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(view -> onRetry());
        // Starts with an empty list; rows only arrive through setNewData.
        couponsAdapter = new CouponsTypeListAdapter(R.layout.item_coupons_type_list_view, new ArrayList<>());
        mRvNoUsed.setAdapter(couponsAdapter);
        couponsAdapter.setEmptyView(emptyView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_used;
    }


    /**
     * Becomes true only at the end of initData. It stops setUserVisibleHint, which the pager may
     * call first, from requesting before the adapter exists.
     */
    private boolean dataLoaded = false;

    @Override
    protected void onRetry() {
        // No request is sent while isLoggedOut returns true.
        if (!AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
            presenter.requestCoupons("0");
        }

    }

    /**
     * Unlike onRetry, this requests without the isLoggedOut check.
     */
    public void registerBusAsync() {
        presenter.requestCoupons("0");
    }

    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode type) {
        if (response instanceof CouponsListModel) {
            CouponsListModel couponsModel = (CouponsListModel) response;
            // A null list and an empty list take the same path: rows are cleared and "664" is
            // posted.
            if (couponsModel.getData() != null && couponsModel.getData().size() > 0) {
                couponsAdapter.setNewData(couponsModel.getData());
            } else {
                couponsAdapter.setNewData(new ArrayList<>());
                AppBus.getInstance().post("664");
            }
        }
    }

    /**
     * In MyCouponsActivity the host shows its token-expired dialog. In the main screen's Coupons
     * tab the host is MainActivity, which shows its own for "111" on the bus.
     */
    @Override
    public synchronized void onTokenOut() {
        // If the fragment is detached, getActivity is null and neither branch runs, so nothing is
        // shown or posted.
        if (getActivity() instanceof BaseDrawRequestActivity) {
            ((BaseDrawRequestActivity) getActivity()).showTokenExpiredDialog();
        } else if (getActivity() != null) {
            AppBus.getInstance().post("111");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initData has finished, visibility changes are ignored; after that, each time the
        // page becomes visible it re-requests.
        if (!dataLoaded) {
            return;
        }
        if (isVisibleToUser) {
            onRetry();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The request goes out before dataLoaded is set, so this first load is not repeated by
        // setUserVisibleHint.
        onRetry();
        dataLoaded = true;
    }
}
