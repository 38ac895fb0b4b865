/*
 * Fetches the subject list for one shop code. The request shows a progress indicator and runs in
 * FIRST mode.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * Every reply is passed to view.onRequestSuccess, and the activity filters it by model type.
 */
public class SubjectListPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel responseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(responseModel, requestMode);
    }

    public void loadSubjectList(String shopCode) {
        // shopCode is "" when the cache holds none.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getSubjectList(shopCode),BasePresenter.RequestMode.FIRST);
    }
}
