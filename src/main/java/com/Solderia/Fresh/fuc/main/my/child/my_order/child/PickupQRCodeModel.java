/*
 * Carries the reply to a pick-up confirmation: the envelope fields and an untyped data payload.
 * The list screen uses only its message, which it shows as a toast.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class PickupQRCodeModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String code;
    private String message;
    private boolean success;
    private Object data;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * This returns the success flag as the code, because the base type argument is Boolean.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }


}
