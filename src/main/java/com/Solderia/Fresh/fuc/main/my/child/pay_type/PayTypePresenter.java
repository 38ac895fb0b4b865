/*
 * Issues the two card requests for PayTypeActivity, each shown with a progress indicator and
 * marked as a first-load request, and hands every successful response back to the view.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class PayTypePresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel entity, BasePresenter.ProgressStyle style, BasePresenter.RequestMode requestMode) {
        // The view tells a card list from a delete result by the response type.
        view.onRequestSuccess(entity, requestMode);
    }


    /**
     * 删除卡
     */
    public void deleteCard(String cardId) {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.deleteCard(cardId), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 加载卡列表
     */
    public void loadCardList() {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getCardList(), BasePresenter.RequestMode.FIRST);
    }
}
