/*
 * Sends the password change request and passes every successful response, of any type, straight to
 * the view's onRequestSuccess. changePassword builds parameters from the two hashed passwords,
 * converts them to a request body and runs the call with a progress indicator in FIRST request
 * mode.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class AlterPasswordPresenter extends BaseChildPresenter {


    @Override
    protected void onSuccess(BaseResponseModel baseResponseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(baseResponseModel,requestMode);

    }


    public void changePassword(String oldPassword, String newPassword){
        execute(BasePresenter.ProgressStyle.PROGRESS,retrofit2.updatePassword(toRequestBody(new RequestParamsManager().buildPasswordParams(oldPassword, newPassword))), BasePresenter.RequestMode.FIRST);
    }

}
