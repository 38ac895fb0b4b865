/*
 * Sends a scanned code with the market and shop codes to the product lookup and passes every
 * successful response to QrcodeActivity's onRequestSuccess. There, a QrCodeModel decides between
 * opening the product and scanning again.
 */
package com.Solderia.Fresh.fuc.main.common.qrcode;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class QrcodePresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel result, BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode) {
        view.onRequestSuccess(result, mode);
    }

    public void loadResult(String result, String marketShopCode, String shopCode){
        // Uses the PROGRESS style. QrcodeActivity.showProgressLoading skips reopening its dialog while one
        // is already visible.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getQrCodeProduct(result, marketShopCode, shopCode), BasePresenter.RequestMode.FIRST);
    }
}
