/*
 * Runs the card details and sign status requests with no progress indicator, each in FIRST mode.
 * It passes every successful response unchanged to the view's onRequestSuccess, which tells the
 * two responses apart by their model type.
 */
package com.Solderia.Fresh.fuc.main.clubcard;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class ClubCardPresenter extends BaseChildPresenter{

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(model, requestMode);
    }

    public void loadClubCardInfo(){
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getClubCardDetails(), BasePresenter.RequestMode.FIRST);
    }

    public void loadSignStatus(){
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getHomeSignStatus(), BasePresenter.RequestMode.FIRST);
    }
}
