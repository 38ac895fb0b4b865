/*
 * Requests the store list of one market and passes each successful response straight to the view,
 * tagged with its request mode.
 */
package com.Solderia.Fresh.fuc.main.common.draw.storesinformation;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class StoresInformationPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(model, mode);
    }

    public void loadStores(String marketId) {
        // Shows the PROGRESS style while loading, and FIRST is the mode the view receives back in
        // onRequestSuccess.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getMarketstoreList(marketId), BasePresenter.RequestMode.FIRST);
    }
}
