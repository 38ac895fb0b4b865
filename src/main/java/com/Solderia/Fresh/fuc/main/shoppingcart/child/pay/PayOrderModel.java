/*
 * Holds a response with a version string, a code, a boolean data value, a message, a retry count
 * and a success flag. It maps the success flag to getCode, the message to getMessage and the code
 * string to getTokenOutCode.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class PayOrderModel extends BaseResponseModel<Boolean>{

    private String api_version;
    private String code;
    private boolean data;
    private String message;
    /**
     * A Java int, so it reads 0 until a value is set.
     */
    private int retryNum;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * data and success are separate flags. getCode reports success, never data.
     */
    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRetryNum() {
        return retryNum;
    }

    public void setRetryNum(int retryNum) {
        this.retryNum = retryNum;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }


    /**
     * Returns the success flag rather than the code field, so callers checking getCode see whether
     * the request succeeded.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * The code string is not part of getCode and is reported only through this method.
     */
    @Override
    public String getTokenOutCode() {
        return code;
    }
}
