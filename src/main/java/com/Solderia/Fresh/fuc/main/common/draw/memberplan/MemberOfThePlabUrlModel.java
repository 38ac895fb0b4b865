/*
 * Holds a response whose data is a plain list of strings. MemberOfThePlanActivity uses only the
 * first string, as an image URL. getCode reports the success flag and getTokenOutCode the code
 * string.
 */
package com.Solderia.Fresh.fuc.main.common.draw.memberplan;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.util.List;

public class MemberOfThePlabUrlModel extends BaseResponseModel<Boolean> {

    private String code;
    private String message;
    private String api_version;
    private boolean success;
    /**
     * Null until it is set, and it may be empty. The activity reads only index 0.
     */
    private List<String> data;

    @Override
    public String getTokenOutCode() {
        return code;
    }

    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;

    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
