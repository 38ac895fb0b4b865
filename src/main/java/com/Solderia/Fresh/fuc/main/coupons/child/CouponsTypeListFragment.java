/*
 * A fragment holding a single coupon-type RecyclerView bound by its view binding. getLayoutId and
 * initData throw AbstractMethodError whenever they are called, and onRequestSuccess does nothing.
 */
package com.Solderia.Fresh.fuc.main.coupons.child;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.common.frame.common.base.baseFragment.BaseFragment;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class CouponsTypeListFragment extends BaseFragment<BasePresenter,BaseResponseModel> {
    /**
     * Assigned by CouponsTypeListFragment_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.coupons_type_rv)
    RecyclerView mRvCouponsType;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData(Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode requestMode) {
    }
}
