/*
 * Response model whose payload is a single int; getCode maps the success flag onto the Boolean
 * code of BaseResponseModel, and getMessage returns the message field.
 */
package com.Solderia.Fresh.fuc;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class CouponsNumModel extends BaseResponseModel<Boolean> {
    private String api_version;
    private String message;
    private boolean success;

    @Override
    public Boolean getCode() {
        return isSuccess();
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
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

    /**
     * Primitive int, so a response that leaves the payload unset reads as 0 rather than null.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
