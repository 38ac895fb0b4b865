/*
 * Each request goes through the inherited execute with RequestMode.FIRST. Both login calls show a
 * progress indicator, while loadAreaCodes runs with ProgressStyle.NONE.
 */
package com.Solderia.Fresh.fuc.entrance.login;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * Sends the login and area-code requests. Every successful response goes straight to
 * view.onRequestSuccess, so the view tells results apart by model type.
 */
public class LoginPresenter extends BaseChildPresenter {

    public void loginByPhone(String phone, String pass) {
        // phone and pass go straight to retrofit2.getLocationList as arguments; no request body is
        // built.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getLocationList(phone, pass), BasePresenter.RequestMode.FIRST);
    }

    public void loginByThirdParty(String userId, String accessToken, String marketId, String
            nickName, String
                                          iConURL) {
        // RequestParamsManager.buildLoginParams packs the five values, and toRequestBody converts
        // them before they reach retrofit2.login.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.login(toRequestBody(
                new RequestParamsManager().buildLoginParams(userId, accessToken, marketId, nickName, iConURL))),
                BasePresenter.RequestMode.FIRST);
    }

    public void loadAreaCodes() {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getUser(), BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onSuccess(BaseResponseModel baseResponseModel, BasePresenter.ProgressStyle style,
                             BasePresenter.RequestMode requestMode) {
        // style is ignored; requestMode is passed on unchanged.
        view.onRequestSuccess(baseResponseModel, requestMode);
    }
}
