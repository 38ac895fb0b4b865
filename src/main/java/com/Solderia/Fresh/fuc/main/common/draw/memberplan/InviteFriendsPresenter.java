/*
 * Fetches the share address and passes every successful response unchanged to the view. The caller
 * chooses the progress style and the request mode.
 */
package com.Solderia.Fresh.fuc.main.common.draw.memberplan;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class InviteFriendsPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {

        view.onRequestSuccess(model, mode);
    }

    /**
     * Style and mode go straight to execute together with the getAddess call.
     */
    public void loadInviteUrl(BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        execute(style, retrofit2.getAddess(), mode);
    }
}
