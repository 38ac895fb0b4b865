/*
 * Holds the reply to a registration request, read from JSON shaped as the block comment shows.
 * When isSuccess is true, MemberRegisterActivity shows getMessage and closes. Unlike the other
 * reply models here it has no code field, and getCode returns the success flag boxed as a Boolean.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class MemberRegisterModel extends BaseResponseModel<Boolean> {
    /**
     * api_version : string
     * data : true
     * message : string
     * success : true
     */

    private String api_version;
    /**
     * A boolean payload read through isData; it is separate from success, and the registration
     * screen checks only success.
     */
    private boolean data;
    private String message;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    /**
     * Returns success, so it is true exactly when isSuccess is.
     */
    public Boolean getCode() {
        return success;
    }

    public boolean isData() {
        return data;
    }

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
}
