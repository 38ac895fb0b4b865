/*
 * Holds a server response with a version string, a code, a message and a success flag, and maps
 * them onto the base response contract. The add-card screen treats receiving an instance of this
 * type as a successful add.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class AddCardModel extends BaseResponseModel<Boolean>{

    private String api_version;
    private String code;
    private String message;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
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


    /**
     * Reports the boolean success flag, not the code field; the code string is exposed only
     * through getTokenOutCode.
     */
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
