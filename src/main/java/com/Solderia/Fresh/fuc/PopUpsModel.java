/*
 * Response model whose payload is a single string. getCode turns the success flag into
 * BaseResponseModel's Boolean code, so an unset success reads as false, and getMessage returns the
 * message field.
 */
package com.Solderia.Fresh.fuc;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class PopUpsModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String message;
    private boolean success;
    /**
     * String payload with no default; a response without data leaves it null.
     */
    private String data;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Boolean getCode() {
        return isSuccess();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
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


}
