/*
 * A settings screen whose only action is an update check. There is no network request: the
 * presenter is the plain BasePresenter, and onRequestSuccess does nothing. Tapping the update
 * entry reads the cached download info and hands it to VersionUpdateDialog.checkUpdate.
 */
package com.Solderia.Fresh.fuc.main.common.draw.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.util.SPUtil;
import com.Solderia.Fresh.fuc.main.common.VersionUpdateDialog;
import com.Solderia.Fresh.fuc.splash.AppConfigModel;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * 设置：检查更新，使用启动页缓存的下载信息，没有新版本时也提示
 */
public class DrawSettingActivity extends BaseDrawRequestActivity<BasePresenter, BaseResponseModel> {

    private TextView mTvTitle;

    @Override
    protected Object getContentView() {
        return R.layout.activity_draw_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_activity_back_title);
        findViewById(R.id.draw_setting_tv_update).setOnClickListener(this::onClick);
        mTvTitle.setText(getString(R.string.draw_setting));
    }

    private void onClick(View view) {
        // The cached entry is read again on every tap, so it reflects whatever the splash screen
        // last stored under "updateBeanKey".
        AppConfigModel.DataBean.DownLoadInfoBean updateBean = SPUtil.getObject(getActivityContext(), "updateBeanKey");
        // A new dialog object is created for each tap, bound to this activity.
        new VersionUpdateDialog(this).checkUpdate(true, updateBean, false);
    }

    /**
     * Left empty because this screen makes no request.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
    }
}
