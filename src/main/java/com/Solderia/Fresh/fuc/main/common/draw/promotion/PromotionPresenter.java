/*
 * Fetches a shop's promotions and forwards each successful reply to the attached view.
 * requestPromotions runs retrofit2.getPromotionList through execute with PROGRESS style and FIRST
 * mode. onSuccess passes the response and mode straight to view.onRequestSuccess.
 */
package com.Solderia.Fresh.fuc.main.common.draw.promotion;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class PromotionPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel response,
                             BasePresenter.ProgressStyle progressStyle,
                             BasePresenter.RequestMode requestMode)
    {
        view.onRequestSuccess(response, requestMode);
    }


    public void requestPromotions(String shopCode){
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getPromotionList(shopCode), BasePresenter.RequestMode.FIRST);
    }
}
