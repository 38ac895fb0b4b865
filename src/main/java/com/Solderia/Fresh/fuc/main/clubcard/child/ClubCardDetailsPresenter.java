package com.Solderia.Fresh.fuc.main.clubcard.child;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * Every successful response goes straight to the view with its request mode. Filtering by type
 * happens in the activity's onRequestSuccess.
 */
public class ClubCardDetailsPresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel data, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(data,mode);
    }

    public void requestData(BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode){
        execute(style,retrofit2.getClubCardDetails(),mode);
    }

}
