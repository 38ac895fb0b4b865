/*
 * Issues the profile tab's four server calls and passes each success unchanged to the view's
 * onRequestSuccess. Every call goes through execute with no progress style and RequestMode.FIRST,
 * so the view can tell replies apart only by their model class.
 */
package com.Solderia.Fresh.fuc.main.my;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class MyPresenter extends BaseChildPresenter {
    public MyPresenter() {
    }


    @Override
    protected void onSuccess(BaseResponseModel baseResponseModel, BasePresenter.ProgressStyle mProgressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(baseResponseModel, requestMode);
    }

    public void fetchShopInfo(String shopCode) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getStoreConfiguration(shopCode, 4), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Builds a new request body on each call from the card id, its presence flag and both switch
     * values, in phone-then-email order, and sends it through the bindingCard call.
     */
    public void updateGeneralizeSettings(String cardId, boolean hasCardId, boolean generalizePhone, boolean generalizeEmail) {
        RequestParamsManager mRequestParamsManager = new RequestParamsManager();
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.bindingCard(toRequestBody(mRequestParamsManager.buildVipBindingParams(cardId, hasCardId, generalizePhone, generalizeEmail))), BasePresenter.RequestMode.FIRST);
    }

    public void fetchConfiguration() {
        // Requests the club card details call.
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getClubCardDetails(), BasePresenter.RequestMode.FIRST);
    }

    public void fetchSignStatus() {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getHomeSignStatus(), BasePresenter.RequestMode.FIRST);
    }
}
