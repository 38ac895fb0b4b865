/*
 * Response model whose payload holds a number and a point value, wrapped with an api version,
 * message, success flag and code. It fits BaseResponseModel<Boolean> by reporting the success flag
 * through getCode and the string code through getTokenOutCode, so callers of the base type get a
 * boolean where the name suggests a code.
 */
package com.Solderia.Fresh.fuc.bean;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

public class SiginconfigureModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private DataBean data;
    private String message;
    private boolean success;
    private String code;
    /**
     * Returns the success flag, not the code field; the string code is reachable only through
     * getTokenOutCode.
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

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload of the response; point is kept as text, and number stays 0 when never set.
     */
    public static class DataBean implements Serializable {

        private int number;
        private String point;

        public int getNumber() {
            return number;
        }

        public String getPoint() {
            return point;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
