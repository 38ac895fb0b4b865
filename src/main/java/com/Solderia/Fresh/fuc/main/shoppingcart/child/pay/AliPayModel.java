/*
 * Holds a response with a version string, a string data value, a message and a success flag.
 * getCode reports the success flag and getMessage reports the message. Unlike the other two
 * response models in this package, it does not override getTokenOutCode.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class AliPayModel extends BaseResponseModel<Boolean>{

    private String api_version;
    private String data;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * Returned exactly as received, as a plain string with no parsing.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * These fields are declared after the setters, which has no effect on behavior.
     */
    private String message;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }


    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
