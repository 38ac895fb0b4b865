/*
 * Loads an order's repast list without a progress indicator and confirms a bill's pick-up with
 * one, both in FIRST mode. Every successful response, whatever its model type, goes unchanged to
 * the view's onRequestSuccess.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class PickUpRepastListPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel responseModel, BasePresenter.ProgressStyle type, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(responseModel, mode);
    }

    public void loadRepastList(String orderNo) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getRepastList(orderNo), BasePresenter.RequestMode.FIRST);
    }

    /**
     * qrCode is the bill's pick-up QR content, the same string the dialog encodes into its QR
     * image.
     */
    public void pickUpRepast(String orderNo,String qrCode) {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.completePickUpOrder(orderNo,qrCode), BasePresenter.RequestMode.FIRST);
    }
}
