package com.Solderia.Fresh.fuc.main.my.child.printing;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class PrintingPresenter extends BaseChildPresenter {
    public void requestExchange(int actvPlattenRewardRuleVoId){
        // The request runs with a progress display in FIRST mode. The id goes unchanged to
        // exchangePrinting.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.exchangePrinting(actvPlattenRewardRuleVoId), BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onSuccess(BaseResponseModel responseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        // Forwards every successful response unfiltered; the view decides by response type.
        this.view.onRequestSuccess(responseModel, requestMode);
    }
}
