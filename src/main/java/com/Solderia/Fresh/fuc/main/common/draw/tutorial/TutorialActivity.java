/*
 * Shows a static tutorial screen. init sets the toolbar title from a string resource, the toolbar
 * back icon closes the activity, and onRequestSuccess does nothing with responses.
 */
package com.Solderia.Fresh.fuc.main.common.draw.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * 教程页
 */
public class TutorialActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;

    @Override
    protected Object getContentView() {
        return R.layout.activity_tutorial;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.introducing_the_book));
    }

    @OnClick({R.id.iv_activity_back_toolbar_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_back_toolbar_back) {
            finish();
        }
    }

    /**
     * Left empty, so any response delivered to this screen changes nothing on it.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode mode) {

    }
}
