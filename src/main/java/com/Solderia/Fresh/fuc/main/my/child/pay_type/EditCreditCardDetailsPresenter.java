/*
 * Sends the card update and delete requests for EditCreditCardDetailsActivity and passes every
 * successful reply to its onRequestSuccess, which tells the replies apart by type. Both requests
 * use ProgressStyle.PROGRESS and RequestMode.FIRST.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class EditCreditCardDetailsPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel baseModel, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(baseModel, mode);
    }

    public void unbindCard(String cardId) {
        execute(BasePresenter.ProgressStyle.PROGRESS,
                retrofit2.deleteCard(cardId),
                BasePresenter.RequestMode.FIRST);
    }

    /**
     * RequestParamsManager packs the fields into request parameters, which are turned into a
     * request body and sent with changeCard.
     */
    public void saveCard(String cardId, String cardHolderName, String cardSerialNumber,
                         String startMonth, String endYear, String securityCode) {
        execute(BasePresenter.ProgressStyle.PROGRESS,
                retrofit2.changeCard(
                        toRequestBody(
                                new RequestParamsManager().buildCardUpdateParams(cardId, cardHolderName, cardSerialNumber,
                                        startMonth, endYear, securityCode)
                        )
                ),
                BasePresenter.RequestMode.FIRST);
    }
}
