/*
 * Password reset screen: the user picks an area code, enters a phone number, requests an SMS code,
 * then submits that code with a new password. Both requests go through the presenter after local
 * checks on the number for the chosen area. onRequestSuccess tells the two replies apart by model
 * type, starting a 180-second resend countdown for a code reply and closing the screen after a
 * reset reply. The timer, visibility flag and area list are state shared by the click handlers and
 * callbacks, and onDestroy stops any running timer.
 */
package com.Solderia.Fresh.fuc.entrance.forgetpassword;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.Md5Utils;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.Solderia.Fresh.fuc.entrance.login.AreaNumberBean;
import com.Solderia.Fresh.fuc.entrance.register.PhoneCodeModel;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;

public class ForgetPasswordActivity extends BaseRequestActivity<ForgetPasswordPresenter, BaseResponseModel> {
    @BindView(R.id.forgetpassword_tv_phone_type)
    TextView mTvPhoneType;
    @BindView(R.id.forgetpassword_tv_phone_code)
    TextView mTvGetPhoneCode;
    @BindView(R.id.forgetpassword_iv_visibility)
    ImageView mIvVisibility;
    @BindView(R.id.forgetpassword_ed_phone)
    EditText mEtPhone;
    @BindView(R.id.forgetpassword_ed_phone_code)
    EditText mEtPhoneCode;
    @BindView(R.id.forgetpassword_ed_password)
    EditText mEtPassword;
    /**
     * Order must match the picker: options1 from the picker indexes straight into this list.
     */
    private ArrayList<AreaNumberBean> areaNumbers = new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * Records which icon and transformation togglePasswordVisibility applied last; true means
     * masked.
     */
    private boolean passwordHidden = true;
    /**
     * Null when no countdown exists; onFinish and onDestroy reset it so a later request builds a
     * new one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Builds the list with index 0 as +852 and index 1 as +86, and a picker whose selection writes
     * the chosen code into mTvPhoneType, where the send and submit paths read it back. It is
     * called once from init; each call appends both entries again.
     */
    private void initAreaPicker() {
        areaNumbers.add(new AreaNumberBean(0, "+852"));
        areaNumbers.add(new AreaNumberBean(1, "+86"));
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                AreaNumberBean areaNumberBean = areaNumbers.get(options1);
                String number = areaNumberBean.getPickerViewText();
                mTvPhoneType.setText(number);
            }
        });
        builder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
        builder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
        builder.setTitleText("");
        builder.setContentTextSize(20);
        builder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
        // Preselects index 0, the +852 entry.
        builder.setSelectOptions(0);
        builder.setBgColor(getResources().getColor(R.color.white_color));
        builder.setTitleBgColor(getResources().getColor(R.color.white_color));
        builder.setCancelColor(getResources().getColor(R.color.color_999999));
        builder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
        builder.setTextColorCenter(getResources().getColor(R.color.color_333333));
        builder.setOutSideCancelable(true);
        builder.isDialog(false);
        builder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
        // The picker is built first and then given the list it shows.
        pickerView = builder.build();
        pickerView.setPicker(areaNumbers);
    }

    /**
     * 发送短信验证码
     */
    private void sendPhoneCode() {
        String tel = mEtPhone.getText().toString().trim();
        String type = mTvPhoneType.getText().toString().trim();
        if (tel.isEmpty()) {
            showToast(getString(R.string.input_phoneformat_null));
            return;
        } else {
            // substring(1) drops the label's first character, so +852 becomes 852; the label must
            // hold at least one character. Codes other than 852 and 86 skip the format check.
            if (type.substring(1).equals("852")) {
                if (!CommonUtil.isHongKongPhone(tel)) {
                    showToast(getString(R.string.hint_phoneformat_error));
                    return;
                }
            } else if (type.substring(1).equals("86")) {
                if (!CommonUtil.isMainlandPhone(tel)) {
                    showToast(getString(R.string.hint_phoneformat_error));
                    return;
                }
            }
        }
        // Sends the area code without its leading character, for example 86, plus the trimmed
        // number.
        presenter.requestCode(type.substring(1), tel);
    }

    /**
     * 忘记密码
     */
    private void submitForgetPassword() {
        String tel = mEtPhone.getText().toString().trim();
        String type = mTvPhoneType.getText().toString().trim();
        String phoneCode = mEtPhoneCode.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (tel.isEmpty()) {
            showToast(getString(R.string.input_phoneformat_null));
            return;
        } else {
            if (type.substring(1).equals("852")) {
                if (!CommonUtil.isHongKongPhone(tel)) {
                    showToast(getString(R.string.hint_phoneformat_error));
                    return;
                }
            } else if (type.substring(1).equals("86")) {
                if (!CommonUtil.isMainlandPhone(tel)) {
                    showToast(getString(R.string.hint_phoneformat_error));
                    return;
                }
            }
        }
        // Checks run in the order phone, code, password, and the first failure shows its toast and
        // stops.
        if (phoneCode.isEmpty()) {
            showToast(getString(R.string.hint_phonecode_null));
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
        // The password is replaced by its MD5 hash, so resetPassword receives the hash and not the
        // typed text.
        password = Md5Utils.md5(password);
        presenter.resetPassword(type.substring(1), tel, password, phoneCode);
    }

    private void startCountDown() {
        showToast(getResources().getString(R.string.get_phone_code_success));
        // The phone field is made unfocusable so the number cannot be edited while the sent code
        // is pending.
        mEtPhone.setFocusable(false);
        if (countDownTimer == null) {
            // 180000 ms in 1000 ms ticks; a tick with 179500 ms left shows 179s, since integer
            // division truncates.
            countDownTimer = new CountDownTimer(180000, 1000) {//180秒倒计时
                @Override
                public void onTick(long millisUntilFinished) {
                    // Disabling on every tick keeps the get-code label unclickable for the whole
                    // countdown.
                    mTvGetPhoneCode.setEnabled(false);
                    mTvGetPhoneCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    mTvGetPhoneCode.setEnabled(true);
                    mTvGetPhoneCode.setText(getString(R.string.register_phone_code));
                    // Dropping the reference lets the next successful code reply build a fresh
                    // timer.
                    countDownTimer = null;
                }
            };
        }
        // If a timer already existed, start restarts it from the full 180 seconds.
        countDownTimer.start();
    }

    /**
     * 是否显示密码
     */
    private void togglePasswordVisibility() {
        // Flips the flag and sets the icon and text transformation to match the new state.
        if (passwordHidden) {
            passwordHidden = false;
            Glide.with(getActivityContext())
                    .load(R.mipmap.password_visibility_true)
                    .into(mIvVisibility);
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordHidden = true;
            Glide.with(getActivityContext())
                    .load(R.mipmap.password_visibility)
                    .into(mIvVisibility);
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation resets the cursor position, so it is put back at the end of
        // the text.
        mEtPassword.setSelection(mEtPassword.getText().toString().length());
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode requestMode) {
        // The reply type chooses the path: a code reply starts the countdown, a reset reply shows
        // success and closes the screen, and other types are ignored.
        if (responseModel instanceof PhoneCodeModel) {
            //验证码发送成功
            startCountDown();
        } else if (responseModel instanceof ForgetPasswordModel) {
            //找回密码成功
            showToast(getResources().getString(R.string.hint_forget_password_success));
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through MultiLanguageUtil before the activity uses it, so its
        // resources come from that wrapped context.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.forget_password));
        // The picker must exist before the area code label can be clicked.
        initAreaPicker();
    }

    @Override
    public void showProgressLoading() {
        // Shows the loading dialog only when it exists and is not already showing, so overlapping
        // requests do not open it twice.
        if (progress != null && !progress.isShowing()) {
            progress.show(getString(R.string.request_loading), false, null);
        }
    }

    @OnClick({R.id.forgetpassword_btn_accomplish, R.id.forgetpassword_iv_visibility,
            R.id.forgetpassword_tv_phone_code, R.id.forgetpassword_tv_phone_type})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.forgetpassword_tv_phone_type://区号
                // The keyboard is hidden first so it does not cover the picker.
                hideKeyboard();
                pickerView.show();
                break;
            case R.id.forgetpassword_iv_visibility://密码是否显示
                togglePasswordVisibility();
                break;
            case R.id.forgetpassword_tv_phone_code://获取验证码
                // The code field is enabled before validation, so it becomes editable even when
                // sendPhoneCode rejects the number.
                mEtPhoneCode.setEnabled(true);
                sendPhoneCode();
                break;
            case R.id.forgetpassword_btn_accomplish://完成按钮
                submitForgetPassword();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
