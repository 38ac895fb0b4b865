/*
 * Holds the reply to a submit-information request, read from JSON shaped as the block comment
 * shows: top-level status fields plus a nested DataBean that carries an access token, its type and
 * its lifetime. The outer getCode returns the success flag boxed as a Boolean. The raw code string
 * can only be read through getTokenOutCode. Callers must null-check getData before reading the
 * token, because data stays null unless setData or the parser fills it.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation.model;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

public class AddPrefectInformationModel extends BaseResponseModel<Boolean> {

    /**
     *  "api_version": "string",
     *   "code": "string",
     *   "data": {
     *     "success": true,
     *     "access_Token": "string",
     *     "token_Type": "string",
     *      "expires_In": 0
     *   },
     *   "message": "string",
     *   "success": true
     */

    private String api_version;

    /**
     * Nested token payload; null until set, so a reply without a data object leaves getData
     * returning null.
     */
    private DataBean data;

    private String message;

    private boolean success;

    /**
     * There is no setter for this field, and getTokenOutCode is its only reader.
     */
    private String code;

    public String getApi_version() {
        return api_version;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads success, not code, so a reply with success false gives Boolean.FALSE whatever its code
     * string holds.
     */
    public Boolean getCode() {
        return success;
    }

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

        private boolean success;
        private String access_Token;
        private String token_Type;
        /**
         * Token lifetime, stored as a double; the sample in the class comment shows 0.
         */
        private double expires_In;

        public String getAccess_Token() {
            return access_Token;
        }

        public double getExpires_In() {
            return expires_In;
        }

        public String getToken_Type() {
            return token_Type;
        }


        public boolean isSuccess() {
            return success;
        }

        public void setAccess_Token(String access_Token) {
            this.access_Token = access_Token;
        }

        public void setExpires_In(double expires_In) {
            this.expires_In = expires_In;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setToken_Type(String token_Type) {
            this.token_Type = token_Type;
        }

    }
}
