/*
 * Presenter for the coupon tab: refresh has an empty body, and successful responses are passed
 * straight to the view's onRequestSuccess along with the request mode.
 */
package com.Solderia.Fresh.fuc.main.coupons;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class CouponsPresenter extends BaseChildPresenter {

    public void refresh() {

    }

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(model, mode);
    }

}
