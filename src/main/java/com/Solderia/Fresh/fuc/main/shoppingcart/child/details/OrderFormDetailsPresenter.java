/*
 * Each request goes through execute with a progress style and RequestMode.FIRST, and the response
 * reaches the view through onSuccess.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads the pick-up times and submits the order form. Every successful response goes straight
 * to the view, along with its request mode.
 */
public class OrderFormDetailsPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel responseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        // Both requests pass RequestMode.FIRST, so the view cannot tell an order response from a
        // pick-up time response by the mode alone.
        view.onRequestSuccess(responseModel,requestMode);
    }
    public void submitOrder(String storeId, String couponId, String  pointsDeduction, String  userOrderDate,
                            String  userOrderRemark, String  userOrderType, String deliverId, ArrayList<Integer> userCartDetailList) {
        // The parameters are assembled by RequestParamsManager and turned into a body by
        // toRequestBody; this call asks for the PROGRESS style, unlike loadPickUpTime which uses
        // NONE.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.addOrder(toRequestBody(new RequestParamsManager().buildOrderSubmitParams(storeId, couponId, pointsDeduction,
                userOrderDate, userOrderRemark, userOrderType, deliverId, userCartDetailList))),BasePresenter.RequestMode.FIRST);
    }

    public void loadPickUpTime(ProductDeliverBean productDeliverBean) {
        // The bean is serialized to JSON with Gson and sent as an application/json body.
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getPickUpTime(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(productDeliverBean))), BasePresenter.RequestMode.FIRST);
    }

}
