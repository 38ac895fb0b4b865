/*
 * Response model for the message-count request. getCode reports the success flag to fit the
 * Boolean type argument, and getData returns the integer count, which the home fragment treats as
 * unread messages when it is above zero.
 */
package com.Solderia.Fresh.common.base;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class BaseMessageModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private boolean success;
    private String code;
    private String message;
    private int data;

    public String getApi_version() {
        return api_version;
    }

    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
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

    public void setData(int data) {
        this.data = data;
    }


}
