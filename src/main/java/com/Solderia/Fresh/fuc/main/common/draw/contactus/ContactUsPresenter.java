/*
 * Turns the contact form into one request and returns its result to the view. sendFeedback builds
 * the body, and onSuccess passes every successful model straight back with its request mode.
 */
package com.Solderia.Fresh.fuc.main.common.draw.contactus;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * view, execute, retrofit2 and toRequestBody come from BaseChildPresenter.
 */
public class ContactUsPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(model, mode);
    }

    /**
     * Sends the feedback form with a progress dialog; a refusal arrives as a progress error.
     */
    public void sendFeedback(String name, String email, String tel, String content) {
        // RequestParamsManager turns the four strings into the request parameters, and
        // toRequestBody wraps them as the body for retrofit2.contactUs. RequestMode.FIRST is the
        // mode that onSuccess later hands to the view.
        execute(BasePresenter.ProgressStyle.PROGRESS,
                retrofit2.contactUs(toRequestBody(new RequestParamsManager().buildFeedbackParams(name, email, tel, content))),
                BasePresenter.RequestMode.FIRST);
    }
}
