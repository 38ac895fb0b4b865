/*
 * Response model whose payload is one boolean, along with a message, a success flag and an API
 * version string, each with a getter and setter. getCode returns the success flag boxed as a
 * Boolean rather than a separate code value, so a caller reading the code through
 * BaseResponseModel sees true or false.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class UseCouponsModel extends BaseResponseModel<Boolean> {

    private boolean data;
    private String message;
    private boolean success;
    private String api_version;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * The value returned here is the same as isSuccess; setting success also changes getCode.
     */
    @Override
    public Boolean getCode() {
        return success;
    }
}
