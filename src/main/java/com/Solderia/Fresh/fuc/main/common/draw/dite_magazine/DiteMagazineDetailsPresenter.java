/*
 * Fetches magazine detail records for a string of record ids and passes every successful response
 * unchanged to the view. The request shows no progress indicator and runs as a FIRST-mode load.
 */
package com.Solderia.Fresh.fuc.main.common.draw.dite_magazine;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class DiteMagazineDetailsPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {

        view.onRequestSuccess(model, mode);
    }

    /**
     * The ids string goes to getDiteMagazineDetail as it is, with no checking here.
     */
    public void loadDetails(String dietaryRecordIds) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getDiteMagazineDetail(dietaryRecordIds), BasePresenter.RequestMode.FIRST);
    }
}
