/*
 * Requests the magazine list for one language and passes every successful response unchanged to
 * the view. It shows no progress indicator and runs as a FIRST-mode load.
 */
package com.Solderia.Fresh.fuc.main.common.draw.dite_magazine;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class DiteMagazinePresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {

        view.onRequestSuccess(model, mode);
    }

    /**
     * The language string goes to getDiteMagazine as it is. A null or empty value is not checked
     * here.
     */
    public void loadMagazines(String language) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getDiteMagazine(language), BasePresenter.RequestMode.FIRST);
    }
}
