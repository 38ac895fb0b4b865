/*
 * Sends two pick-up requests for an order number, each with a progress indicator and in FIRST
 * mode. Every successful response goes unchanged to the view's onRequestSuccess, which tells the
 * results apart by their runtime type.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class PickUpGoodsPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel responseModel, BasePresenter.ProgressStyle type, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(responseModel, mode);
    }

    public void loadPickUpGoods(String orderNo) {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.queryRepastStatus(orderNo), BasePresenter.RequestMode.FIRST);
    }

    public void loadPickUpGoodsDetail(String orderNo) {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getPickUpGoods(orderNo), BasePresenter.RequestMode.FIRST);
    }

}
