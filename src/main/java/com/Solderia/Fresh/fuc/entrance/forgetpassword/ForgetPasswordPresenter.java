/*
 * Presenter that sends two requests: one for a phone verification code and one to reset the
 * password. Each goes through execute with a progress indicator and FIRST request mode, and every
 * successful response goes to the view unchanged.
 */
package com.Solderia.Fresh.fuc.entrance.forgetpassword;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;

public class ForgetPasswordPresenter extends BaseChildPresenter {
    public void requestCode(String area, String mobile) {
        execute(ProgressStyle.PROGRESS, retrofit2.getPhoneCode(area, mobile, "1"),
                RequestMode.FIRST);
    }

    public void resetPassword(String area,String mobile,String password,String verification) {
        // RequestParamsManager builds the reset parameters, and they are wrapped into a request
        // body before the call.
        execute(ProgressStyle.PROGRESS, retrofit2.forgetPassword(toRequestBody(new RequestParamsManager().buildResetPasswordParams(area,mobile,password,verification))),
                RequestMode.FIRST);
    }

    @Override
    protected void onSuccess(BaseResponseModel result, ProgressStyle progressStyle, RequestMode requestMode) {
        view.onRequestSuccess(result,requestMode);
    }
}
