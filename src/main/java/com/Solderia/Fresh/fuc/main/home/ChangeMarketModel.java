/*
 * Holds a server reply whose payload is one boolean, along with an API version, a message and a
 * success flag, all filled through the setters.
 */
package com.Solderia.Fresh.fuc.main.home;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class ChangeMarketModel extends BaseResponseModel<Boolean>
{
    private String api_version;
    private boolean data;
    private String message;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public boolean isData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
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

    /**
     * The success flag doubles as the response code, so a failed reply yields false here no matter
     * what the data field holds.
     */
    @Override
    public Boolean getCode() {
        return success;
    }
}
