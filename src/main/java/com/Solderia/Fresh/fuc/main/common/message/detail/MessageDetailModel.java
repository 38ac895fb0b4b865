/*
 * Carries one message's detail, with the response status fields mapped onto the base response
 * accessors and a single data object holding the picture URL, title and content.
 */
package com.Solderia.Fresh.fuc.main.common.message.detail;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

/**
 * One promotion message: picture, title and content.
 */
public class MessageDetailModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private DataBean data;

    /**
     * Success is read from the boolean success field, and the string code goes out through
     * getTokenOutCode instead.
     */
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

        private String imgUrl;
        private String title;
        private String content;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
