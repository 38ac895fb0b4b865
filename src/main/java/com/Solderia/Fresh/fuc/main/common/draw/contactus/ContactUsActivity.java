/*
 * A form screen. Each tap of submit reads the four fields and passes them to
 * ContactUsPresenter.sendFeedback. When the presenter hands back a ContactUsModel, the server
 * message is toasted and the screen closes. Empty fields are sent as empty strings, so whether to
 * accept them is left to the server.
 */
package com.Solderia.Fresh.fuc.main.common.draw.contactus;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * 联系我们：填写姓名、邮箱、电话与意见后提交
 */
public class ContactUsActivity extends BaseDrawRequestActivity<ContactUsPresenter, BaseResponseModel> {

    private TextView mTvTitle;
    private EditText mEtName;
    private EditText mEtEmail;
    private EditText mEtPhone;
    private EditText mEtOpinion;

    @Override
    protected Object getContentView() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_activity_back_title);
        mEtName = findViewById(R.id.contact_us_et_name);
        mEtEmail = findViewById(R.id.contact_us_et_email);
        mEtPhone = findViewById(R.id.contact_us_et_phone);
        mEtOpinion = findViewById(R.id.contact_us_et_opinion);
        // The private onClick is bound as a method reference, so submit is the only view that
        // triggers a send.
        findViewById(R.id.contact_us_btn_submit).setOnClickListener(this::onClick);
        mTvTitle.setText(getString(R.string.draw_contact_us));
    }

    private void onClick(View view) {
        // The text is read when the tap happens, so each submit sends whatever is in the fields at
        // that moment.
        presenter.sendFeedback(mEtName.getText().toString(), mEtEmail.getText().toString(),
                mEtPhone.getText().toString(), mEtOpinion.getText().toString());
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        // ContactUsPresenter.onSuccess forwards every successful model; only a ContactUsModel
        // toasts and closes the screen, and any other type is ignored.
        if (model instanceof ContactUsModel) {
            showToast(model.getMessage());
            finish();
        }
    }
}
