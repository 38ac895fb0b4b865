/*
 * Issues the registration screen's network calls. Each method hands a request to execute with a
 * progress style and RequestMode.FIRST. onSuccess forwards every successful reply unchanged to the
 * view's onRequestSuccess, which tells replies apart by model type. The agreement fetch runs
 * without a progress dialog; the code and register requests use ProgressStyle.PROGRESS.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class RegisterPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel responseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(responseModel, requestMode);
    }
    /**
     * 请求注册时的协议内容
     */
    public void requestPhoneCode(String marketId) {
        // Despite its name, this fetches the agreement list for marketId, and the reply arrives as
        // an AgreementModel.
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getAgreement(marketId), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 发送手机验证码
     */
    public void checkPhone(String countryCode, String mobile) {
        // The mobile number is sent with the country code already stripped of its "+", plus a
        // fixed third argument.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getPhoneCode(countryCode, mobile, "0"), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 注册
     *
     * @param pwd
     *            用户密码
     * @param mobile
     *            手机号
     * @param smsCode
     *            验证码
     */
    public void requestRegister(String pwd, String mobile, String phoneCode, String smsCode) {
        // Passes phoneCode, pwd, mobile, smsCode to memberRegister in that order, which differs
        // from the parameter order.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.memberRegister(phoneCode, pwd, mobile, smsCode), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 注册
     * @param countryCode 区号
     * @param phone      手机号
     * @param password   密码
     * @param code       验证码
     */
    public void requestEncryptedRegister(String countryCode, String phone, String password, String code) {
        // The four values are gathered by RequestParamsManager and wrapped with toRequestBody into
        // one body, instead of being passed as separate arguments.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.register(toRequestBody(
                new RequestParamsManager().buildPhoneCodeParams(countryCode, phone, password, code))),
                BasePresenter.RequestMode.FIRST);
    }
}
