/*
 * Reply model whose data is a plain string that FlashActivity uses as the server address,
 * alongside success, message and api_version fields.
 */
package com.Solderia.Fresh.fuc.splash;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class FlashModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String data;
    private String message;
    private String api_version;

    public boolean isSuccess() {
        return success;
    }
    /**
     * Reports the success flag as the code, which matches the Boolean type parameter given to the
     * base model.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }
}
