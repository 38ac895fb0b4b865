/*
 * Sends the card binding request with a progress indicator and hands each successful response,
 * with its request mode, to view.onRequestSuccess.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class BindingCardPresenter extends BaseChildPresenter {

    public void bindCard(String mobile, boolean isGenerailize, boolean isUnix, boolean isTaxId) {
        // buildVipBindingParams packs the four arguments in order, and toRequestBody converts them
        // for retrofit2.bindingCard.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.bindingCard(toRequestBody(
                new RequestParamsManager().buildVipBindingParams(mobile, isGenerailize, isUnix, isTaxId))),
                BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onSuccess(BaseResponseModel baseResponseModel, BasePresenter.ProgressStyle style,
                             BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(baseResponseModel, requestMode);
    }
}
