/*
 * Response model for the member password reset, read by
 * MemberForgetPasswordActivity.onRequestSuccess, which closes the screen when isSuccess is true.
 */
package com.Solderia.Fresh.fuc.entrance.forgetpassword;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class MemberForgetPasswordModel extends BaseResponseModel<Boolean>{

    private String api_version;
    private String message;
    private boolean success;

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

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Exposes the success flag as the base class's Boolean code, the same value isSuccess returns.
     */
    @Override
    public Boolean getCode() {
        return success;
    }
}
