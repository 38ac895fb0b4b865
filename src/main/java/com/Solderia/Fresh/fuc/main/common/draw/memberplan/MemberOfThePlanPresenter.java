/*
 * Fetches the plan image URL list and passes every successful response unchanged to the view. The
 * caller chooses the progress style and the request mode.
 */
package com.Solderia.Fresh.fuc.main.common.draw.memberplan;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class MemberOfThePlanPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {

        view.onRequestSuccess(model, mode);
    }

    public void loadPlanUrl(BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        // Style and mode go straight to execute together with the getMemberOfThePlabUrl call.
        execute(style, retrofit2.getMemberOfThePlabUrl(), mode);
    }
}
