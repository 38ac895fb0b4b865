/*
 * Response model with a string payload that also reports a separate string code through
 * getTokenOutCode, while getCode still answers with the boolean success flag.
 */
package com.Solderia.Fresh.fuc;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class ProblemModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String message;
    private boolean success;
    private String code;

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

    /**
     * Returns the raw code field, which is separate from getCode; it is null when the response
     * sets no code.
     */
    @Override
    public String getTokenOutCode() {
        return code;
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
