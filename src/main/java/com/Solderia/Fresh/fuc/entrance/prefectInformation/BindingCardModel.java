/*
 * Reply to the card binding request; BindingCardActivity picks its success or failure dialog from
 * isSuccess.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class BindingCardModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String  message;
    private String  code;
    private String  api_version;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Returns the success flag as a Boolean, matching BaseResponseModel<Boolean>; the code string
     * is read through getTokenOutCode instead.
     */
    @Override
    public Boolean getCode() {
        return success;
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
}
