/*
 * Requests sign-in data for SigninActivity. loadSignInData runs retrofit2.getSignInData() through
 * execute with ProgressStyle.PROGRESS in FIRST mode. onSuccess passes every successful response
 * straight to the view's onRequestSuccess.
 */
package com.Solderia.Fresh.fuc.main.my.child.signin;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class SigninPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel data, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(data, requestMode);
    }

    /**
     * load sign in data
     */
    public void loadSignInData() {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getSignInData(), BasePresenter.RequestMode.FIRST);
    }
}
