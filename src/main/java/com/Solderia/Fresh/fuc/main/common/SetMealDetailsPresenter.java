/*
 * Requests set meal details by id through retrofit2 and passes every successful response, together
 * with its request mode, straight back to the view.
 */
package com.Solderia.Fresh.fuc.main.common;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class SetMealDetailsPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel response, BasePresenter.ProgressStyle showDialog, BasePresenter.RequestMode requestCode) {
        // The response is not checked here, so the activity has to test its type itself, as it
        // does with instanceof.
        view.onRequestSuccess(response, requestCode);
    }

    public void requestDetail(String id){
        // Shows a progress dialog while loading; the result arrives in onRequestSuccess.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getSetModelDetails(id), RequestMode.FIRST);
    }
}
