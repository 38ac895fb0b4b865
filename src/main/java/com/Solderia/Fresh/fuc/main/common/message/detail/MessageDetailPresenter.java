/*
 * Connects MessageDetailActivity to the API: each method starts one request through execute with
 * FIRST mode, and onSuccess hands every successful response straight to the view's
 * onRequestSuccess, which decides by type what the response is.
 */
package com.Solderia.Fresh.fuc.main.common.message.detail;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class MessageDetailPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel result, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(result, mode);
    }

    void loadDetail(String shopCode) {
        execute(BasePresenter.ProgressStyle.VIEW, retrofit2.getMessageCount(shopCode), BasePresenter.RequestMode.FIRST);
    }

    public void markAsRead(String id) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getMessageDetail(id), BasePresenter.RequestMode.FIRST);
    }
}
