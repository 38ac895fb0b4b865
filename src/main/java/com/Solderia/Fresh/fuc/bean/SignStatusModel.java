/*
 * Plain serializable holder for a response whose payload is a single boolean, alongside api
 * version, code, message and success flag; each field has a getter and setter and there is no
 * other logic.
 */
package com.Solderia.Fresh.fuc.bean;

import java.io.Serializable;

public class SignStatusModel implements Serializable {


    private String api_version;
    private String code;
    private String message;
    /**
     * Boolean payload, read through isData; false when never set.
     */
    private boolean data;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setCode(String code) {
        this.code = code;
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
