/*
 * Runs the member registration screen. On start it reads the market id from the launching Intent
 * and calls presenter.requestPhoneCode with it. It then validates the member number, phone and
 * password form and sends a registration request with the hashed password. Every reply comes back
 * through onRequestSuccess, which tells replies apart by type: a successful MemberRegisterModel
 * shows its message and closes the screen, and an AgreementModel supplies document URLs that are
 * saved through spCacheBuilder. The privacy URL from that reply is also kept for the agreement
 * link. onClick routes taps on the two eye icons, the register button and the agreement text.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.Md5Utils;
import com.Solderia.Fresh.fuc.AgreementModel;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.utils.SpCacheUtil;

import java.util.List;

/*
会员注册的Activity*/
public class MemberRegisterActivity extends BaseRequestActivity<RegisterPresenter, BaseResponseModel> {


    @BindView(R.id.member_register_ed_phone)
    EditText mEdPhone;
    @BindView(R.id.member_register_ed_member_number)
    EditText mEdMemberNumber;
    @BindView(R.id.member_register_iv_visibility)
    ImageView mIvVisibility;
    @BindView(R.id.member_register_ed_password)
    EditText mEdPassword;
    @BindView(R.id.member_register_iv_confirm_visibility)
    ImageView mIvConfirmVisibility;
    @BindView(R.id.member_register_ed_confirm_password)
    EditText mEdConfirmPword;
    @BindView(R.id.member_register_cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.member_register_btn_register)
    Button mBtnRegister;
    @BindView(R.id.member_register_agreement)
    TextView mTvAgreement;

    /**
     * True means the password field is masked; it starts true, so the first tap runs the unmask
     * branch.
     */
    private boolean passwordVisible = true;
    /**
     * Tracked separately from passwordVisible, so each field toggles on its own.
     */
    private boolean confirmPasswordVisible = true;
    /**
     * Taken from the "marketId" Intent extra; null if the caller did not supply it. It is passed
     * unchanged to both presenter calls.
     */
    private String marketId;

    /**
     * Set only when an AgreementModel reply contains an entry with id 2. A tap on the agreement
     * text before that opens ProtocolWebViewActivity with a null url extra.
     */
    private String privacyUrl;


    @Override
    protected Object getContentView() {
        return R.layout.activity_member_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        marketId = getIntent().getStringExtra("marketId");
        setupToolbar(true, getResources().getString(R.string.go_member_register));
        // Runs once per init, before any submit; its reply arrives asynchronously in
        // onRequestSuccess.
        presenter.requestPhoneCode(marketId);

    }

    @OnClick({R.id.member_register_iv_visibility, R.id.member_register_iv_confirm_visibility, R.id.member_register_btn_register, R.id.member_register_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_register_iv_visibility:
                //密码是否显示图片切换
                togglePasswordVisibility();
                break;
            case R.id.member_register_iv_confirm_visibility:
                //确认密码是否显示图片切换
                toggleConfirmPasswordVisibility();
                break;
            case R.id.member_register_btn_register:
                //注册
                submitRegister();
                break;
            case R.id.member_register_agreement:
                //协议
                Intent intent = new Intent(MemberRegisterActivity.this, ProtocolWebViewActivity.class);
                intent.putExtra("titleMsg", getResources().getString(R.string.my_policy));
                intent.putExtra("url", privacyUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Flips passwordVisible and swaps both the eye icon and the field's transformation:
     * HideReturnsTransformationMethod shows the text and PasswordTransformationMethod masks it.
     */
    private void togglePasswordVisibility() {
        //密码显示的隐藏的响应
        if (passwordVisible) {
            passwordVisible = false;
            Glide.with(getActivityContext())
                    .load(R.mipmap.password_visibility_true)
                    .into(mIvVisibility);
            mEdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            Glide.with(getActivityContext())
                    .load(R.mipmap.password_visibility)
                    .into(mIvVisibility);
            mEdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of the text after the transformation swap; for example,
        // with "abc123" entered the selection lands at index 6.
        mEdPassword.setSelection(mEdPassword.getText().toString().length());
    }

    /**
     * Does the same toggle as togglePasswordVisibility, but for the confirm field, its own icon
     * and confirmPasswordVisible.
     */
    private void toggleConfirmPasswordVisibility() {
        //确认密码显示的隐藏的响应
        if (confirmPasswordVisible) {
            confirmPasswordVisible = false;
            Glide.with(getActivityContext())
                    .load(R.mipmap.password_visibility_true)
                    .into(mIvConfirmVisibility);
            mEdConfirmPword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            confirmPasswordVisible = true;
            Glide.with(getActivityContext())
                    .load(R.mipmap.password_visibility)
                    .into(mIvConfirmVisibility);
            mEdConfirmPword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEdConfirmPword.setSelection(mEdConfirmPword.getText().toString().length());
    }

    /**
     * Checks the form in a fixed order: member number, phone, empty password, the
     * CommonUtil.isValidPassword rule, then the confirm match. It shows a toast and stops at the
     * first failure, and the agreement box is looked at only after all of these pass. For example,
     * if both the member number and the phone are empty, only the member number toast appears.
     */
    private void submitRegister() {
        final String phone = mEdPhone.getText().toString().trim();
        final String member_number = mEdMemberNumber.getText().toString().trim();
        // Both password values are trimmed, so " abc1 " and "abc1" count as a match, and the
        // trimmed text is what gets validated and hashed.
        final String password = mEdPassword.getText().toString().trim();
        String confirmPword = mEdConfirmPword.getText().toString().trim();

        if (member_number.isEmpty()) {
            showToast(getString(R.string.member_number_hint));
            return;
        }

        if (phone.isEmpty()) {
            showToast(getString(R.string.register_phone_hint));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.hint_phone_password_null));
            return;
        }

        if (!CommonUtil.isValidPassword(password)) {
            showToast(getString(R.string.input_register_password_error));
            return;
        }

        if (!password.equals(confirmPword)) {
            showToast(getString(R.string.register_password_different_error));
            return;
        }
        // An unchecked agreement box blocks the request even when every field is valid.
        if (mCbAgreement.isChecked()) {
            // The request carries Md5Utils.md5 of the trimmed password rather than the typed text;
            // the confirm value is used only in the match check above.
            String pssw = Md5Utils.md5(password);
            presenter.requestRegister(phone, pssw, member_number, marketId);
        } else {
            showToast(getString(R.string.hint_isAgreement_error));
        }
    }


    /**
     * Replies of any other type are ignored. A MemberRegisterModel whose isSuccess is false leaves
     * the screen open and shows no message from this method.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel responseData, BasePresenter.RequestMode mode) {
        if (responseData instanceof MemberRegisterModel) {
            MemberRegisterModel model = (MemberRegisterModel) responseData;
            if (model.isSuccess()) {
                showToast(model.getMessage());
                finish();
            }
        } else if (responseData instanceof AgreementModel) {
            AgreementModel model = (AgreementModel) responseData;
            if (model.getData() != null) {
                List<AgreementModel.DataBean> dataBeans = model.getData();
                for (int i = 0; i < dataBeans.size(); i++) {
                    // Each id maps to one cache key: 1 is serve_url_key, 2 is privacy_url_key
                    // (also stored in privacyUrl), 3 is vip_url_key, 4 is shopping_url_key and 5
                    // is relief_url_key. Other ids are skipped, and if an id repeats, the later
                    // entry overwrites the earlier one.
                    if (dataBeans.get(i).getId() == 1) {
                        // spCacheBuilder is reused for every entry, so each key and value are
                        // committed before the next setKey.
                        spCacheBuilder.setKey("serve_url_key");
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl());
                        spCacheBuilder.commit();
                    } else if (dataBeans.get(i).getId() == 2) {
                        privacyUrl = dataBeans.get(i).getUrl();
                        spCacheBuilder.setKey("privacy_url_key");
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl());
                        spCacheBuilder.commit();
                    } else if (dataBeans.get(i).getId() == 3) {
                        spCacheBuilder.setKey("vip_url_key");
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl());
                        spCacheBuilder.commit();
                    } else if (dataBeans.get(i).getId() == 4) {
                        spCacheBuilder.setKey("shopping_url_key");
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl());
                        spCacheBuilder.commit();
                    } else if (dataBeans.get(i).getId() == 5) {
                        spCacheBuilder.setKey("relief_url_key");
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl());
                        spCacheBuilder.commit();
                    }
                }
            }
        }
    }

    /**
     * Shows the loading dialog only if one exists and is not already showing, so overlapping
     * requests, such as the startup call and an early register tap, do not stack dialogs.
     */
    @Override
    public void showProgressLoading() {
        if (progress != null && !progress.isShowing()) {
            progress.show(getString(R.string.request_loading), false, null);
        }
    }

}
