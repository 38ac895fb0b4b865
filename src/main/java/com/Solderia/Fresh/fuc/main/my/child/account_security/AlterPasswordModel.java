package com.Solderia.Fresh.fuc.main.my.child.account_security;

import com.common.frame.common.base.baseModel.BaseResponseModel;

/**
 * Response for the password change. getCode reports the success flag rather than the code field,
 * which getTokenOutCode returns instead, and getMessage returns message. AlterPasswordActivity
 * treats receiving this type as success.
 */
public class AlterPasswordModel extends BaseResponseModel<Boolean>{

    private String api_version;
    private boolean success;
    private String message;

    private String code;

    @Override
    public Boolean getCode() {
        return success ;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTokenOutCode() {
        return code;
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

}
