package com.Solderia.Fresh.fuc.splash;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

/**
 * Splash response carrying a version check: data.id other than 1 asks for an update with data.message,
 * and data.sender is the request address.
 */
public class FlashVipModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private DataBean data;

    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String message;
        private String sender;

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getSender() {
            return sender;
        }
    }
}
