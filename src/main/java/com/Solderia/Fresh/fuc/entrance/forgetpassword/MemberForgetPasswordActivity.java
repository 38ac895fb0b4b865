/*
 * Screen where a member resets a password by entering a phone number, area code, first and last
 * name, and a new password typed twice. init sets up the toolbar and builds a two-entry area-code
 * picker. The click handler sends each tap to the picker, to one of the two show/hide toggles, or
 * to submitForm. submitForm checks the fields in order, hashes the password and passes the area
 * code, minus its '+', to the presenter, whose result comes back through onRequestSuccess. The
 * screen closes only when that result is a MemberForgetPasswordModel whose success flag is true.
 */
package com.Solderia.Fresh.fuc.entrance.forgetpassword;

import android.os.Bundle;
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
import com.Solderia.Fresh.fuc.entrance.login.AreaNumberBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;

public class MemberForgetPasswordActivity extends BaseRequestActivity<MemberForgetPasswordPresenter,BaseResponseModel> {

    @BindView(R.id.menber_forgetpassword_iv_new_visibility)
    ImageView mIvNewVisibility;
    @BindView(R.id.member_forgetpassword_tv_phone_type)
    TextView mTvPhoneType;
    @BindView(R.id.member_forgetpassword_ed_phone)
    EditText mEtPhone;
    @BindView(R.id.member_forgetpassword_ed_firstName)
    EditText mEtFirstName;
    @BindView(R.id.menber_forgetpassword_ed_lastName)
    EditText mEtLastName;
    @BindView(R.id.menber_forgetpassword_iv_visibility)
    ImageView mIvVisibility;
    @BindView(R.id.member_forgetpassword_ed_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.member_forgetpassword_ed_password)
    EditText mEtPassword;

    /**
     * Built once in initAreaPicker during init; onCLick shows it, so it is set only after init has
     * run.
     */
    private OptionsPickerView pickerView;
    /**
     * Backing list for the picker; the index passed to onOptionsSelect reads straight from it.
     */
    private ArrayList<AreaNumberBean> areaNumbers = new ArrayList<>();
    /**
     * Toggle state for mEtPassword: while true, the next tap switches the field to plain text and
     * sets the flag false; while false, the next tap masks the field and sets it true.
     */
    private boolean passwordVisible = true;//明文密码
    /**
     * Same toggle state for mEtNewPassword, read by toggleNewPasswordVisibility.
     */
    private boolean newPasswordVisible = true;//重新输入密码明文


    @Override
    protected Object getContentView() {
        return R.layout.activity_member_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true,getResources().getString(R.string.forget_password));
        // The picker must exist before any tap on the area-code view reaches pickerView.show().
        initAreaPicker();
    }

    @Override
    public void onRequestSuccess(BaseResponseModel result, BasePresenter.RequestMode requestMode) {
        // Other result types, and a model whose success flag is false, leave the screen open with
        // nothing shown here.
        if (result instanceof MemberForgetPasswordModel){
            if (((MemberForgetPasswordModel)result).isSuccess()){
                finish();
            }
        }
    }

    @OnClick({R.id.member_forgetpassword_tv_phone_type,R.id.member_forgetpassword_btn_accomplish,R.id.menber_forgetpassword_iv_new_visibility,R.id.menber_forgetpassword_iv_visibility})
    public void onCLick(View view){
        switch (view.getId()){
            case R.id.member_forgetpassword_btn_accomplish:
                submitForm();
                break;
            case R.id.menber_forgetpassword_iv_new_visibility:
                toggleNewPasswordVisibility();
                break;
            case R.id.menber_forgetpassword_iv_visibility:
                togglePasswordVisibility();
                break;
            // Closes the soft keyboard first, then opens the area-code picker.
            case R.id.member_forgetpassword_tv_phone_type:
                hideKeyboard();
                pickerView.show();
                break;
        }
    }

    /**
     * 初始化国家区码选择框
     */
    private void initAreaPicker() {
        // Two fixed entries; the leading '+' in their text is what submitForm strips off.
        areaNumbers.add(new AreaNumberBean(0, "+852"));
        areaNumbers.add(new AreaNumberBean(1, "+86"));
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column is used, and options2 and options3 are ignored; the chosen
                // entry's picker text goes into mTvPhoneType, which submitForm reads as the area
                // code.
                String tx = areaNumbers.get(options1).getPickerViewText();
                mTvPhoneType.setText(tx);
            }
        });
        optionsPickerBuilder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
        optionsPickerBuilder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
        optionsPickerBuilder.setTitleText("");
        optionsPickerBuilder.setContentTextSize(20);
        optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
        // Preselects index 0, the first entry added above.
        optionsPickerBuilder.setSelectOptions(0);
        optionsPickerBuilder.setBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_999999));
        optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
        optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
        optionsPickerBuilder.setOutSideCancelable(true);
        optionsPickerBuilder.isDialog(false);
        optionsPickerBuilder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
        pickerView = optionsPickerBuilder.build();
        // The list is attached after build, so the picker shows whatever areaNumbers holds at this
        // point.
        pickerView.setPicker(areaNumbers);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns: phone, first
     * name, last name, empty password, password format, then whether both password fields match.
     * Only the password field goes through isValidPassword; the confirmation field passes only by
     * being equal to it. All values are trimmed, so input made only of spaces counts as empty.
     */
    private void submitForm() {
        String phone = mEtPhone.getText().toString().trim();
        String area = mTvPhoneType.getText().toString().trim();
        String firstName = mEtFirstName.getText().toString().trim();
        String lastName = mEtLastName.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        // Every failing branch returns, so by the presenter call this holds the MD5 hash of the
        // password, not the raw text.
        String md5Password = "";

        if (phone.isEmpty()) {
            showToast(getString(R.string.input_phoneformat_null));
            return;
        }

        if (firstName.isEmpty()) {
            showToast(getString(R.string.prefect_information_english_name_null));
            return;
        }

        if (lastName.isEmpty()) {
            showToast(getString(R.string.prefect_information_english_total_name_null));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.hint_phone_password_null));
            return;
        } else if (!CommonUtil.isValidPassword(password)){
            showToast(getString(R.string.input_register_password_error));
            return;
        } else if (!password.equals(newPassword)){
            showToast(getString(R.string.register_password_different_error));
            return;
        }else
            md5Password = Md5Utils.md5(password);
        // 去掉区号前的 "+"
        String areaCode = area.substring(1);
        // areaCode is the picker text without its first character, e.g. '+852' becomes '852'. The
        // hashed password and both names go along with it and the phone number.
        presenter.resetPassword(areaCode,phone,md5Password,firstName,lastName);
    }

    /**
     * 显示密码或隐藏密码
     */
    private void togglePasswordVisibility() {
        // Each tap flips the flag and swaps the eye icon through Glide. It also switches the field
        // between plain text (HideReturnsTransformationMethod) and masked
        // (PasswordTransformationMethod).
        if (passwordVisible) {
            passwordVisible = false;
            Glide.with(getActivityContext()).load(R.mipmap.password_visibility_true).into(mIvVisibility);
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            Glide.with(getActivityContext()).load(R.mipmap.password_visibility).into(mIvVisibility);
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the current text after the switch.
        mEtPassword.setSelection(mEtPassword.getText().toString().length());
    }

    /**
     * 显示密码或隐藏密码
     */
    private void toggleNewPasswordVisibility() {
        // Mirror of togglePasswordVisibility for the confirmation field, driven by
        // newPasswordVisible and mIvNewVisibility.
        if (newPasswordVisible) {
            newPasswordVisible = false;
            Glide.with(getActivityContext()).load(R.mipmap.password_visibility_true).into(mIvNewVisibility);
            mEtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            newPasswordVisible = true;
            Glide.with(getActivityContext()).load(R.mipmap.password_visibility).into(mIvNewVisibility);
            mEtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end of the confirmation text after the switch.
        mEtNewPassword.setSelection(mEtNewPassword.getText().toString().length());
    }
}
