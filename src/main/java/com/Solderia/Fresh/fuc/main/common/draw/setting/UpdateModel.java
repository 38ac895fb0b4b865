package com.Solderia.Fresh.fuc.main.common.draw.setting;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

/**
 * Version information for VersionUpdateUtil. data.type true means a forced update.
 */
public class UpdateModel extends BaseResponseModel<Boolean> {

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

        private String url;
        private String content;
        private String title;
        private String versio;
        private String buttonnName;
        private boolean type;

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getVersio() {
            return versio;
        }

        public String getButtonnName() {
            return buttonnName;
        }

        public boolean isType() {
            return type;
        }
    }
}
