/*
 * Response model for a delete-collect call, with the same shape as ChildAddCollectModel: success,
 * message and code are mapped onto the accessors of BaseResponseModel<Boolean>.
 */
package com.Solderia.Fresh.fuc.main.home.bean;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class ChildDelCollectModel extends BaseResponseModel<Boolean> {

    private String api_version;
    /**
     * getCode boxes this primitive, so it never returns null; when the field is never set, it
     * reports false.
     */
    private boolean success;
    private String message;
    /**
     * Exposed only through getTokenOutCode; this class has no setter for it.
     */
    private String code;

    public String getApi_version() {
        return api_version;
    }

    // The success flag serves as the result code; the server's code is reported as the token-out code.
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

    public boolean isSuccess() {
        return success;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
