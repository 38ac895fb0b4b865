/*
 * Sends the add-card request and hands every successful response straight back to the view.
 * requestAddUnionpay builds the request body from the six card values and posts it through the
 * addCard call. The request runs with a progress indicator and is marked as a first-load request.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class AddUnionpayPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel response, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        // Forwards responses without filtering, so the view must check the model type itself, as
        // the card screen does with instanceof.
        view.onRequestSuccess(response, requestMode);
    }

    public void requestAddUnionpay(
            int cardType,// 银行卡类型(1visa，2mastercard，3jcb)
            String holder, // 持卡人名字
            String cardNumber, // 卡号
            String month,// 月份
            String year,// 年份后两位
            String cardPwd// CVV
    ) {
        RequestParamsManager manager = new RequestParamsManager();
        // The card screen passes the year as its last two digits, for example "27", and the month
        // unpadded, for example "3".
        execute(BasePresenter.ProgressStyle.PROGRESS,
                retrofit2.addCard(toRequestBody(
                        manager.buildCardParams(cardType, holder, cardNumber, month, year, cardPwd))),
                BasePresenter.RequestMode.FIRST);
    }
}
