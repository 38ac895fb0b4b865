/*
 * Response model whose payload is a list of id/name entries. getCode reports the success flag as
 * BaseResponseModel's Boolean code, and getMessage returns the message field; api_version and data
 * are read and written through plain accessors.
 */
package com.Solderia.Fresh.fuc;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class ConfigurationModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String message;
    private boolean success;
    private List<DataBean> data;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Boolean getCode() {
        return isSuccess();
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One id/name entry of the list; being Serializable, it can go wherever a java.io.Serializable
     * value is required.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
