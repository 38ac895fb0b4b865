/*
 * Carries the app configuration reply: the success flag, code and message that BaseResponseModel
 * reads, plus a DataBean with the request address and update details. DataBean and
 * DownLoadInfoBean implement Serializable, and every getter returns its field as parsed, so an
 * absent section comes back null.
 */
package com.Solderia.Fresh.fuc.splash;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

/**
 * Response of the app configuration request (getAppConfig). data.appRequstUrl becomes the base URL
 * of every later request, and data.downLoadInfo is cached for the update check.
 */
public class AppConfigModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private DataBean data;

    /**
     * getCode maps to the boolean success flag, not to the code string, which getTokenOutCode
     * returns.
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

        private String appRequstUrl;
        private DownLoadInfoBean downLoadInfo;

        public String getAppRequstUrl() {
            return appRequstUrl;
        }

        /**
         * Null when the reply has no downLoadInfo, so check it before reading any update field.
         */
        public DownLoadInfoBean getDownLoadInfo() {
            return downLoadInfo;
        }

        /**
         * Update info; Serializable because SPUtil stores it. type true means a forced update.
         */
        public static class DownLoadInfoBean implements Serializable {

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

            /**
             * A missing type in the reply leaves the boolean at its default false, so only an
             * explicit true counts as forced.
             */
            public boolean isType() {
                return type;
            }
        }
    }
}
