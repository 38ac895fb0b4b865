/*
 * Loads the redemption history for PrintingConversionFragment and forwards each successful
 * response to it.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class PrintingConversionPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel response, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        // Every successful response goes to the view unchanged, whatever its type.
        view.onRequestSuccess(response, requestMode);
    }

    /**
     * Starts the history request with a progress indicator and request mode FIRST; it is called on
     * first load, on retry and on each visible-page reload.
     */
    public void loadRecords() {
        // The view's onRequestSuccess does the filtering by response type.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getPrintingConversion(), BasePresenter.RequestMode.FIRST);
    }


}
