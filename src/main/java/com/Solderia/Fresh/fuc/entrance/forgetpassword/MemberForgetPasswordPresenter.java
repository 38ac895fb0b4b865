/*
 * Presenter behind MemberForgetPasswordActivity that sends the member reset request and passes
 * each successful response to the view unchanged.
 */
package com.Solderia.Fresh.fuc.entrance.forgetpassword;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;

public class MemberForgetPasswordPresenter extends BaseChildPresenter {
    public void resetPassword(String areaCode, String phone, String password, String firstName, String lastName) {
        // buildRegisterParams assembles the parameters in the order area code, phone, password as
        // given, first name, last name, and they are posted with a progress indicator.
        execute(ProgressStyle.PROGRESS, retrofit2.memberForgetPassword(toRequestBody(new RequestParamsManager().buildRegisterParams(areaCode,phone,password,firstName,lastName))),
                RequestMode.FIRST);
    }


    @Override
    protected void onSuccess(BaseResponseModel result, ProgressStyle progressStyle, RequestMode requestMode) {
        view.onRequestSuccess(result,requestMode);
    }
}
