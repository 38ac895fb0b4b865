/*
 * Holds the reply to a message status change: a boolean data result, a success flag, a code
 * string, a message and an api_version. MessagePresenter passes it to showChangeMessage.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class ChangeMessageModel extends BaseResponseModel<Boolean> {

    private boolean data;
    private String code;
    private String message;
    private String api_version;
    private boolean success;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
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

    /**
     * Reports the success flag as the base code, while the code string is exposed through
     * getTokenOutCode.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
