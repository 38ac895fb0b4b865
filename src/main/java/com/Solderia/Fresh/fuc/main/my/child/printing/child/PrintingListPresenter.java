/*
 * Loads the stamp card data for PrintingListFragment and forwards each successful response to it.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class PrintingListPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel response, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        // Every successful response goes to the view unchanged; the fragment checks the type
        // itself.
        view.onRequestSuccess(response, requestMode);
    }

    public void loadPrintingData() {
        // Sends the stamp card request with a progress indicator and request mode FIRST.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getPrinting(), BasePresenter.RequestMode.FIRST);
    }


}
