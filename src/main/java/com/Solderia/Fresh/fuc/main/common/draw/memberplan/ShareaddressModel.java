/*
 * Holds a server reply whose data part carries an address string and a message, on top of the
 * shared response base typed with Boolean. The base's getCode reports the boolean success flag.
 * The string code field is handed out through getTokenOutCode instead. DataBean is Serializable.
 */
package com.Solderia.Fresh.fuc.main.common.draw.memberplan;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

public class ShareaddressModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String code;
    private DataBean data;
    private boolean success;
    private String message;

    public String getApi_version() {
        return api_version;
    }

    /**
     * The base's code type is Boolean, so success answers getCode rather than the string code; a
     * reply with success false gives Boolean.FALSE.
     */
    @Override
    public Boolean getCode() {
        return success;
    }


    public DataBean getData() {
        return data;
    }


    @Override
    public String getMessage() {
        return message;
    }

    /**
     * The only accessor for the string code field.
     */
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


    public void setData(DataBean data) {
        this.data = data;
    }



    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        private String googleAddress;
        private String message;

        public String getGoogleAddress() {
            return googleAddress;
        }

        public String getMessage() {
            return message;
        }

        public void setGoogleAddress(String googleAddress) {
            this.googleAddress = googleAddress;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
