/*
 * Response model for a scanned-code product lookup: the success flag is exposed as the Boolean
 * code, the plain code string as the token-out code, and the product payload as data.
 * QrcodeActivity checks getCode to decide between opening the product and scanning again.
 */
package com.Solderia.Fresh.fuc.main.common.qrcode;

import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.common.frame.common.base.baseModel.BaseResponseModel;

public class QrCodeModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String message;
    private String code;
    private String api_version;

    private ProductBean data;


    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public ProductBean getData() {
        return data;
    }

    public void setData(ProductBean data) {
        this.data = data;
    }

    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

}
