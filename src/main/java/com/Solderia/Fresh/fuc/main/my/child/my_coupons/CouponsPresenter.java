package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * Sends coupon requests and passes every successful response to the view's onRequestSuccess, where
 * screens tell them apart by model type.
 */
public class CouponsPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel resultModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(resultModel, requestMode);
    }

    /**
     * 获取优惠券列表
     *
     * @param status [ 0 未使用 1 已使用 2 已过期 ]
     */
    public void requestCoupons(String status) {
        // The status travels as a string: "0" unused, "1" used, "2" expired.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getCouponsList(status), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 使用优惠券
     *
     * @param code     优惠券码
     * @param password 输入内容的MD5
     */
    public void useCoupon(String code, String password) {
        // The caller must pass the password already MD5-encoded.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.useCoupon(code, password), BasePresenter.RequestMode.FIRST);
    }
}
