/*
 * Drives phone-number registration. On start it reads the marketId extra, asks the presenter for
 * the agreement links and builds a two-entry area-code picker. One onClick switch routes taps to
 * open the privacy page, show the picker, request an SMS code, toggle password visibility or
 * submit. Sending a code and submitting both check the number against the chosen area code;
 * submitting also checks the code, the password format and the agreement box, then sends an MD5
 * hash of the password. Every server reply returns through onRequestSuccess, which dispatches on
 * the response type to start a countdown, cache agreement URLs, or cache credentials and open the
 * profile-completion screen.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.Solderia.Fresh.fuc.entrance.login.AreaNumberBean;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.PrefectInformationActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>注册页面
 * </p>
 */

public class RegisterActivity extends BaseRequestActivity<RegisterPresenter, BaseResponseModel> {
    @BindView(R.id.register_agreement)
    TextView mTvAgreement;
    @BindView(R.id.register_tv_phone_type)
    TextView mTvPhoneType;
    @BindView(R.id.register_ed_phone)
    EditText mEdPhone;
    @BindView(R.id.register_ed_phone_code)
    EditText mEdPhoneCode;
    @BindView(R.id.register_tv_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.register_iv_visibility)
    ImageView mIvVisibility;
    @BindView(R.id.register_ed_password)
    EditText mEdPassword;
    @BindView(R.id.register_cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.register_btn_register)
    Button mBtnRegister;
    /**
     * True while the password is masked; each tap on the eye icon flips this flag and changes the
     * icon and the transformation method with it.
     */
    private boolean isEye = true;
    // 验证码计时器
    private CountDownTimer countDownTimer;
    // 区号选择选择器
    private OptionsPickerView pvOptions;
    // 隐私政策地址
    private String privacyUrl;
    /**
     * The picker's single column is backed by this list, so the index the picker reports is an
     * index into it.
     */
    private ArrayList<AreaNumberBean> areaNumberBeans = new ArrayList<>();
    //商家标识id
    private String marketId;
    @Override
    protected Object getContentView() {
        return R.layout.activity_register; // 设置页面
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Null if the extra is absent. It is passed on unchanged to the agreement request and to
        // the next screen.
        marketId = getIntent().getStringExtra("marketId");
        setupToolbar(true, getResources().getString(R.string.register)); // 设置toolBar
        presenter.requestPhoneCode(marketId); // 获取协议
        // Runs once per activity instance. The list is never cleared, so a second call would add
        // duplicate entries.
        initAreaPicker(); // 手机区号选择初始化
    }

    /**
     * 初始化手机区号选择器数据
     */
    private void initAreaPicker() {
        // Order matters: index 0 is "+852" and index 1 is "+86". Each text carries a leading "+",
        // which later callers strip with substring(1).
        areaNumberBeans.add(new AreaNumberBean(0, "+852"));
        areaNumberBeans.add(new AreaNumberBean(1, "+86"));
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // Only options1 is meaningful, because setPicker is given one flat list.
                String areaNumber = areaNumberBeans.get(options1).getPickerViewText();
                mTvPhoneType.setText(areaNumber);
            }
        });
        optionsPickerBuilder.setTitleText("");
        optionsPickerBuilder.setContentTextSize(20);
        optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
        // Only positions the wheel on "+852". mTvPhoneType keeps its layout text until the user
        // confirms a selection.
        optionsPickerBuilder.setSelectOptions(0);
        optionsPickerBuilder.setBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_999999));
        optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
        optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
        optionsPickerBuilder.setOutSideCancelable(true);
        optionsPickerBuilder.isDialog(false);
        optionsPickerBuilder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
        // pvOptions must exist before the area-code view is tapped. init runs before any click, so
        // show() finds it set.
        pvOptions = optionsPickerBuilder.build();
        pvOptions.setPicker(areaNumberBeans);
    }

    @OnClick({R.id.register_tv_phone_type, R.id.register_tv_phone_code,
            R.id.register_iv_visibility, R.id.register_btn_register, R.id.register_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_agreement: // 注册协议点击事件
                Intent intent2 = new Intent(this, ProtocolWebViewActivity.class);
                intent2.putExtra("titleMsg", getResources().getString(R.string.my_policy));
                // privacyUrl stays null until the agreement reply with id 2 arrives, so an early
                // tap passes a null url extra.
                intent2.putExtra("url", privacyUrl);
                startActivity(intent2);
                break;
            case R.id.register_tv_phone_type: // 手机区号选择点击事件
                // Closes the soft keyboard before the picker is shown.
                hideKeyboard();
                pvOptions.show();
                break;
            case R.id.register_tv_phone_code: // 获取验证码点击事件
                sendPhoneCode();
                break;
            case R.id.register_iv_visibility: // 选择是否可见点击事件
                if (isEye) {
                    isEye = false;
                    Glide.with(getActivityContext()).load(R.mipmap.password_visibility_true).into(mIvVisibility);
                    mEdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isEye = true;
                    Glide.with(getActivityContext()).load(R.mipmap.password_visibility).into(mIvVisibility);
                    mEdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method moves the cursor. This puts it back after the
                // last character so typing continues at the end.
                mEdPassword.setSelection(mEdPassword.getText().toString().length());
                break;
            case R.id.register_btn_register: // 注册提交按钮点击事件
                submitRegister();
                break;
        }
    }

    /**
     * 发送手机验证码
     */
    private void sendPhoneCode() {
        String phoneNumber = mEdPhone.getText().toString().trim();
        String areaNumber = mTvPhoneType.getText().toString().trim();
        // The empty check comes first, so an empty number never reaches the format checks or the
        // request.
        if (phoneNumber.isEmpty()) {
            showToast(getString(R.string.input_phoneformat_null));
            return;
        }
        // substring(1) drops the "+", so "+852" becomes "852". Area codes other than 852 and 86
        // skip the format check and go straight to the request.
        if (areaNumber.substring(1).equals("852")) {
            if (!CommonUtil.isHongKongPhone(phoneNumber)) {
                showToast(getString(R.string.hint_phoneformat_error));
                return;
            }
        } else if (areaNumber.substring(1).equals("86")) {
            if (!CommonUtil.isMainlandPhone(phoneNumber)) {
                showToast(getString(R.string.hint_phoneformat_error));
                return;
            }
        }
        // Only the request is sent here. The countdown starts later, when onRequestSuccess
        // receives a PhoneCodeModel, so the send button stays enabled until the server answers.
        presenter.checkPhone(areaNumber.substring(1), phoneNumber);
    }

    /**
     * 注册提交按钮点击事件
     */
    private void submitRegister() {
        // Checks run in this order: empty phone, format for the area code, empty SMS code, empty
        // password, password format, agreement box. The first failure shows its toast and returns.
        String phoneNumber = mEdPhone.getText().toString().trim();
        String areaNumber = mTvPhoneType.getText().toString().trim();
        String phoneCode = mEdPhoneCode.getText().toString().trim();
        // The password is trimmed, so surrounding spaces never reach the hash. The cache and the
        // extra in onRequestSuccess trim the same way, so all three values match.
        String password = mEdPassword.getText().toString().trim();
        if (phoneNumber.isEmpty()) {
            showToast(getString(R.string.input_phoneformat_null));
            return;
        }
        // 手机号选择香港时判断手机号格式
        if (areaNumber.substring(1).equals("852")) {
            if (!CommonUtil.isHongKongPhone(phoneNumber)) {
                showToast(getString(R.string.hint_phoneformat_error));
                return;
            }
        } else if (areaNumber.substring(1).equals("86")) {
            if (!CommonUtil.isMainlandPhone(phoneNumber)) {
                showToast(getString(R.string.hint_phoneformat_error));
                return;
            }
        }
        if (phoneCode.isEmpty()) {
            // 请输入验证码
            showToast(getString(R.string.hint_phonecode_null));
            return;
        }
        if(TextUtils.isEmpty(password)){
            // 请输入密码
            showToast(getString(R.string.hint_phone_password_null));
            return;
        }
        if(!CommonUtil.isValidPassword(password)){
            // 密码格式错误
            showToast(getString(R.string.input_register_password_error));
            return;
        }
        if (!mCbAgreement.isChecked()) {
            // 请阅读并同意协议
            showToast(getString(R.string.hint_isAgreement_error));
            return;
        }
        // 执行注册操作
        String pwd = Md5Utils.md5(password);
        // Arguments follow requestEncryptedRegister's order: country code without "+", phone,
        // hashed password, SMS code.
        presenter.requestEncryptedRegister(areaNumber.substring(1), phoneNumber, pwd, phoneCode);
    }

    /**
     * Tells replies apart by model class; any other model type falls through and is ignored.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {
        // 发送手机验证码返回数据
        if (baseResponseModel instanceof PhoneCodeModel) {
            // Each successful code reply calls startCountDown, which shows the success toast and
            // locks the send button.
            startCountDown();
        } else if (baseResponseModel instanceof RegisterModel) { // 注册返回数据
            // 保存手机号
            spCacheBuilder.setKey("fresh_phone_key"); // 手机号Key
            spCacheBuilder.setValue(mEdPhone.getText().toString().trim()); // 设置手机号
            spCacheBuilder.commit();
            // 保存密码
            spCacheBuilder.setKey("fresh_password_key"); // 密码Key
            // Caches the trimmed typed password, while the "password" extra below carries its MD5
            // digest instead.
            spCacheBuilder.setValue(mEdPassword.getText().toString().trim()); // 设置密码
            spCacheBuilder.commit();
            Intent intent = new Intent(getActivityContext(), PrefectInformationActivity.class); // 完善信息页面
            intent.putExtra("activity", "new");
            intent.putExtra("title", getResources().getString(R.string.prefectInformation_));
            // The string data from RegisterModel is forwarded as-is under "registerData".
            intent.putExtra("registerData", ((RegisterModel) baseResponseModel).getData());
            intent.putExtra("phone", mEdPhone.getText().toString().trim());
            // The hash is recomputed from the field. It equals the submitted hash only if the
            // field is unchanged since submitting.
            intent.putExtra("password", Md5Utils.md5(mEdPassword.getText().toString().trim()));
            // The country code is sent without its "+", e.g. "86".
            intent.putExtra("countryCode", mTvPhoneType.getText().toString().trim().substring(1));
            // 商家标识
            intent.putExtra("marketId", marketId);
            startActivity(intent);
            // Finishing removes this screen, so going back from the profile screen does not return
            // to the registration form.
            finish();
        } else if (baseResponseModel instanceof AgreementModel) { // 保存协议地址
            AgreementModel agreementModel = (AgreementModel) baseResponseModel;
            // A null list caches nothing and leaves privacyUrl null.
            if (agreementModel.getData() != null) {
                List<AgreementModel.DataBean> dataBeans = agreementModel.getData();
                // Ids 1 to 5 each map to one cache key, and any other id is skipped. If an id
                // repeats, the later entry's commit overwrites the earlier one.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).getId() == 1) {
                        // 保存服务协议协议地址
                        spCacheBuilder.setKey("serve_url_key"); // 服务协议key
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl()); // 设置服务协议地址
                        spCacheBuilder.commit();
                    } else if (dataBeans.get(i).getId() == 2) {
                        // 保存隐私政策地址
                        privacyUrl = dataBeans.get(i).getUrl();
                        spCacheBuilder.setKey("privacy_url_key"); // 隐私政策key
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl()); // 设置隐私政策地址
                        spCacheBuilder.commit();
                    } else if (dataBeans.get(i).getId() == 3) {
                        // 保存Vip服务地址
                        spCacheBuilder.setKey("vip_url_key"); // Vip服务key
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl()); // 设置Vip服务地址
                        spCacheBuilder.commit();
                    } else if (dataBeans.get(i).getId() == 4) {
                        // 保存购物返现服务
                        spCacheBuilder.setKey("shopping_url_key"); // 购物返现服务key
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl()); // 设置购物返现服务
                        spCacheBuilder.commit();
                    } else if (dataBeans.get(i).getId() == 5) {
                        // 保存消费减免服务
                        spCacheBuilder.setKey("relief_url_key"); // 消费减免服务key
                        spCacheBuilder.setValue(dataBeans.get(i).getUrl()); // 设置消费减免服务
                        spCacheBuilder.commit();
                    }
                }
            }
        }
    }

    @Override
    public void showProgressLoading() {
        // Shows the dialog only when it exists and is not already visible, so overlapping requests
        // do not stack dialogs.
        if (progress != null && !progress.isShowing()) {
            progress.show(getString(R.string.request_loading), false, null);
        }
    }

    /**
     * 开始发送验证码计时
     */
    private void startCountDown() {
        showToast(getResources().getString(R.string.get_phone_code_success));
        // A running timer is reused: start() restarts the same instance from the full duration
        // instead of creating a second timer.
        if (countDownTimer == null) {
            // 180000 ms total with 1000 ms ticks. For example, millisUntilFinished 179500 divides
            // to 179 and shows "179s".
            countDownTimer = new CountDownTimer(180000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { // 主要用来书写间隔时间内需要处理的逻辑
                    // While counting, the send button stays disabled and the code input enabled.
                    mTvPhoneCode.setEnabled(false);
                    mEdPhoneCode.setEnabled(true);
                    mTvPhoneCode.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() { // 主要是计时完成以后需要处理的逻辑
                    mTvPhoneCode.setEnabled(true);
                    mEdPhoneCode.setEnabled(false);
                    mTvPhoneCode.setText(getString(R.string.register_phone_code));
                    // Cleared so the next startCountDown builds a fresh timer.
                    countDownTimer = null;
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
