package com.Solderia.Fresh.fuc.main.common.draw.contactus;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * 联系我们：填写姓名、邮箱、电话与意见后提交
 */
public class ContactUsActivity extends BaseDrawRequestActivity<ContactUsPresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.contact_us_et_name)
    EditText mEtName;
    @BindView(R.id.contact_us_et_email)
    EditText mEtEmail;
    @BindView(R.id.contact_us_et_phone)
    EditText mEtPhone;
    @BindView(R.id.contact_us_et_opinion)
    EditText mEtOpinion;

    @Override
    protected Object getContentView() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.draw_contact_us));
    }

    @OnClick(R.id.contact_us_btn_submit)
    public void onClick(View view) {
        presenter.sendFeedback(mEtName.getText().toString(), mEtEmail.getText().toString(),
                mEtPhone.getText().toString(), mEtOpinion.getText().toString());
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof ContactUsModel) {
            showToast(model.getMessage());
            finish();
        }
    }
}
