/*
 * Response body for the register call, holding the api_version, success, code, data and message
 * fields. The base-class contract is answered from these fields: getCode returns the success flag
 * rather than the code string, which is returned by getTokenOutCode instead. getData is the string
 * the activity forwards as registerData.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class RegisterModel extends BaseResponseModel<Boolean> {
    private String api_version;
    private boolean success;
    private String code;
    private String data;
    private String message;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }
}
