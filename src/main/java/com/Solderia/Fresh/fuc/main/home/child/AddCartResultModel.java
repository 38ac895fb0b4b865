/*
 * Response holder with a version string, a code string, a message and a success flag, mapped onto
 * the base response accessors.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class AddCartResultModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String code;
    private String message;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * getCode answers with the success flag, not the code field; the code string is returned by
     * getTokenOutCode instead, and this class declares no setter for it.
     */
    @Override
    public  Boolean getCode() {
        return success;
    }

    @Override
    public  String getMessage() {
        return message;
    }

    @Override
    public  String getTokenOutCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
