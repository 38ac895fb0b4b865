/*
 * Holds the reply to an exchange request: success flag, message, API version and a boolean data
 * value. PrintingActivity recognises the reply by this type in onRequestSuccess.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class PrintingExchangeModel extends BaseResponseModel<Boolean> {
    private String api_version;
    private boolean success;
    private String message;
    private boolean data;

    public String getApi_version() {
        return api_version;
    }

    public boolean isData() {
        return data;
    }

    /**
     * Reports the boxed success flag as the base model's code, so a failed exchange gives
     * Boolean.FALSE.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
