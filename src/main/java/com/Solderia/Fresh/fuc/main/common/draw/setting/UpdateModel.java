package com.Solderia.Fresh.fuc.main.common.draw.setting;

import com.Solderia.Fresh.fuc.splash.AppConfigModel;
import com.common.frame.common.base.baseModel.BaseResponseModel;

/**
 * Version information for VersionUpdateUtil, in the app config's download-info shape. data.type true
 * means a forced update.
 */
public class UpdateModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private AppConfigModel.DataBean.DownLoadInfoBean data;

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

    public AppConfigModel.DataBean.DownLoadInfoBean getData() {
        return data;
    }
}
