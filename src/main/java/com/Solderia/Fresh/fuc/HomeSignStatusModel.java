/*
 * Response model whose payload is one boolean; getCode reports the success flag as
 * BaseResponseModel's Boolean code, while isData returns the separate payload flag.
 */
package com.Solderia.Fresh.fuc;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class HomeSignStatusModel extends BaseResponseModel<Boolean> {
    private String api_version;
    private String message;
    /**
     * Distinct from success: success says whether the call succeeded, data carries the returned
     * boolean, and either one reads as false when unset.
     */
    private boolean data;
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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

}
