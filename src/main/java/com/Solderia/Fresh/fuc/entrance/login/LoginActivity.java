/*
 * Runs the login screen: it checks the phone, area code and password, hashes the password with MD5
 * and sends it with the device id and a Firebase token through the presenter. Responses arrive in
 * onRequestSuccess and are told apart by type. A LoginModel stores the token and credentials and
 * keeps the market fields. A UserModel stores the user fields, then routes by the activity_key
 * extra read in init. A LocationListModel opens a register screen chosen by registerType, which
 * the register buttons set before they send their request. Saved phone, area code and password are
 * put back into the form on start.
 */
package com.Solderia.Fresh.fuc.entrance.login;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.FirebaseAnalyticsUtils;
import com.Solderia.Fresh.common.util.Md5Utils;
import com.Solderia.Fresh.common.util.upgrade.DeviceUtils;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.RecyclerViewDivider;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.UserModel;
import com.Solderia.Fresh.fuc.entrance.forgetpassword.ForgetPasswordActivity;
import com.Solderia.Fresh.fuc.entrance.forgetpassword.MemberForgetPasswordActivity;
import com.Solderia.Fresh.fuc.entrance.register.MemberRegisterActivity;
import com.Solderia.Fresh.fuc.entrance.register.RegisterActivity;
import com.Solderia.Fresh.fuc.main.home.HomeSelectMarketAdapter;
import com.Solderia.Fresh.fuc.main.home.bean.LocationListModel;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.utils.SpCacheUtil;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginActivity extends BaseRequestActivity<LoginPresenter, BaseResponseModel> {
    @BindView(R.id.login_ed_phone)
    EditText mEdPhone;
    @BindView(R.id.login_iv_visibility)
    ImageView mIvVisibility;
    @BindView(R.id.login_tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.login_btn_login)
    Button mBtnLogin;
    @BindView(R.id.login_cb_agree_password)
    CheckBox mCbPassword;
    @BindView(R.id.login_ed_password)
    EditText mEdPassword;
    @BindView(R.id.login_tv_register)
    TextView mTvRegister;
    @BindView(R.id.login_tv_member_register)
    TextView mTvMeberRegister;
    private CustomDialog marketDialog;
    private HomeSelectMarketAdapter marketAdapter;
    @BindView(R.id.login_tv_phone_type)
    TextView mTvPhoneType;
    private OptionsPickerView pickerView;
    private boolean loginFlag = false;
    /**
     * True while the password is masked; the visibility icon flips it on each tap.
     */
    private boolean passwordFlag = true;
    /**
     * Set from the LoginModel response and written to the cache only later, in the UserModel
     * branch, so both responses must arrive in that order.
     */
    private String marketName, marketId, storeId;
    private boolean isShopCar, isSignIn;
    @BindView(R.id.login_ll_facebook)
    LinearLayout mLlFacebook;
    /**
     * Backs the area-code picker; the picker's option index maps straight to a position in this
     * list.
     */
    private ArrayList<AreaNumberBean> areaNumberList = new ArrayList<>();
    /**
     * Comes from the "activity_key" intent extra and decides where the screen goes after login and
     * on toolbar back.
     */
    private String activityKey;

    @Override
    protected Object getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();
    }

    @Override
    public void showProgressLoading() {
        // Shows the loader only when it is not already visible, so repeated requests do not reopen
        // it.
        if (progress != null && !progress.isShowing()) {
            progress.show(getString(R.string.request_loading), false, null);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel result, BasePresenter.RequestMode requestMode) {
        if (result instanceof LoginModel) {
            //利用缓存保存手机号码
            spCacheBuilder.setKey("fresh_countrycode_key");
            // The picker text carries a leading "+", so substring(1) keeps only the digits: "+852"
            // is stored as "852", and restoreSavedLogin adds the "+" back.
            spCacheBuilder.setValue(mTvPhoneType.getText().toString().trim().substring(1));
            spCacheBuilder.commit();
            spCacheBuilder.setKey("fresh_phone_key");
            spCacheBuilder.setValue(mEdPhone.getText().toString().trim());
            spCacheBuilder.commit();

            //获取token之后将这个token保存到本地
            spCacheBuilder.setKey("fresh_token_key");
            // The access token and token type are saved separately, each under its own key.
            spCacheBuilder.setValue(((LoginModel) result).getData().getAccess_Token());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("fresh_tokentype_key");
            spCacheBuilder.setValue(((LoginModel) result).getData().getToken_Type());
            spCacheBuilder.commit();

            // Kept in fields instead of the cache because they are only written once the UserModel
            // response confirms the user.
            marketName = ((LoginModel) result).getData().getMarketName();
            marketId = ((LoginModel) result).getData().getMarketId();
            storeId = ((LoginModel) result).getData().getStoreID();
            isShopCar = ((LoginModel) result).getData().isShopCar();
            isSignIn = ((LoginModel) result).getData().isSignIn();
            //清空选中的标识
            spCacheBuilder.setKey("chek_number_key");
            // Resets the stored selection marker to 0 on every successful login.
            spCacheBuilder.setValue(0);
            spCacheBuilder.commit();

            //是否保存密码
            if (mCbPassword.isChecked()) {
                spCacheBuilder.setKey("fresh_password_key");
                spCacheBuilder.setValue(mEdPassword.getText().toString().trim());
            } else {
                spCacheBuilder.setKey("fresh_password_key");
                spCacheBuilder.setValue("");
            }

            // One commit covers both branches: with the box unchecked an empty string is saved,
            // and restoreSavedLogin reads an empty value as "no saved password".
            spCacheBuilder.commit();
            // Starts the follow-up request; the user data is handled by the UserModel branch
            // below.
            presenter.loadAreaCodes();
        }
        else if (result instanceof UserModel) {
            // Stores the user id, card number, English last name and the two binding-notice flags,
            // each with its own commit.
            spCacheBuilder.setKey("fresh_user_id_key");
            spCacheBuilder.setValue(((UserModel) result).getData().getId());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("fresh_cardid_key");
            spCacheBuilder.setValue(((UserModel) result).getData().getCardNo());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("fresh_name_key");
            spCacheBuilder.setValue(((UserModel) result).getData().getLastName_EN());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("generalize_phone_key");
            spCacheBuilder.setValue(((UserModel) result).getData().isIsBindingPhoneNotice());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("generalize_email_key");
            spCacheBuilder.setValue(((UserModel) result).getData().isIsBindingEmailNotice());
            spCacheBuilder.commit();
            //记录是否登陆
            spCacheBuilder.setKey("isLogin");
            // Stored as the string "true", not as a boolean.
            spCacheBuilder.setValue("true");
            spCacheBuilder.commit();

            //登录
            FirebaseAnalyticsUtils.getInstance(getActivityContext()).logEvent("login_event", "login_event", mEdPhone.getText().toString().trim(), ((UserModel) result).getData().getLastName_EN(), System.currentTimeMillis());

            // For "login" the market and store from the LoginModel response are cached and
            // MainActivity is started; the screen then finishes.
            if (activityKey.equals("login")) {
                spCacheBuilder.setKey("marketstor_shop_code_key");
                spCacheBuilder.setValue(marketId);
                spCacheBuilder.commit();
                //市场与商店对应
                spCacheBuilder.setKey("shop_code_key");
                spCacheBuilder.setValue(storeId);
                spCacheBuilder.commit();
                spCacheBuilder.setKey("shop_name_key");
                spCacheBuilder.setValue(marketName);
                spCacheBuilder.commit();
                spCacheBuilder.setKey("isShopCar_key");
                spCacheBuilder.setValue(isShopCar);
                spCacheBuilder.commit();
                spCacheBuilder.setKey("isSignIn_key");
                spCacheBuilder.setValue(isSignIn);
                spCacheBuilder.commit();
                Intent intent4 = new Intent(getActivityContext(), MainActivity.class);
                startActivity(intent4);
            } else {
                // For "home" the same market fields are cached but no new screen is started; for
                // any other key nothing is cached. In both cases the two bus events are posted.
                if (activityKey.equals("home")) {
                    spCacheBuilder.setKey("marketstor_shop_code_key");
                    spCacheBuilder.setValue(marketId);
                    spCacheBuilder.commit();
                    //市场与商店对应
                    spCacheBuilder.setKey("shop_code_key");
                    spCacheBuilder.setValue(storeId);
                    spCacheBuilder.commit();
                    spCacheBuilder.setKey("shop_name_key");
                    spCacheBuilder.setValue(marketName);
                    spCacheBuilder.commit();
                    spCacheBuilder.setKey("isShopCar_key");
                    spCacheBuilder.setValue(isShopCar);
                    spCacheBuilder.commit();
                    spCacheBuilder.setKey("isSignIn_key");
                    spCacheBuilder.setValue(isSignIn);
                    spCacheBuilder.commit();
                }

                // Posts the events "103" and "999" on AppBus so listening screens can react to the
                // new login state.
                AppBus.getInstance().post("103");
                AppBus.getInstance().post("999");
            }
            // Runs for every activityKey, so the login screen always closes after the UserModel
            // response.
            finish();
        } else if (result instanceof LocationListModel) {
            LocationListModel resultModel = (LocationListModel) result;
            // A null or empty market list does nothing.
            if (resultModel.getData() != null && !resultModel.getData().isEmpty()) {
                // With two or more markets the user picks one in a dialog; with exactly one, its
                // id is passed on straight away without asking.
                if (resultModel.getData().size() > 1) {//长度大于1才是会调起
                    showMarketDialog(resultModel.getData());
                } else {
                    Intent intent = null;
                    if (registerType.equals("1")) {
                        intent = new Intent(getActivityContext(), RegisterActivity.class);
                    } else if (registerType.equals("2")) {
                        intent = new Intent(getActivityContext(), MemberRegisterActivity.class);
                    }
                    // The register screen reads the chosen market through the "marketId" extra.
                    intent.putExtra("marketId", resultModel.getData().get(0).getId());
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * Builds a new dialog on each call and lists the markets. Tapping a row closes the dialog and
     * opens the register screen chosen by registerType with that market's id; "1" opens
     * RegisterActivity and "2" opens MemberRegisterActivity.
     */
    private void showMarketDialog(final List<LocationListModel.DataBean> data) {
        marketDialog = new CustomDialog(getActivityContext(), R.layout.dialog_select_market_view);
        marketDialog.setOnViewClickListener(R.id.dialog_select_market_btn_cancel, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View v) {
                marketDialog.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) marketDialog.getView(R.id.dialog_select_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivityContext(),
                1, 2, getResources().getColor(R.color.color_ececec)));

        // The adapter starts empty and gets the list through setNewData.
        marketAdapter = new HomeSelectMarketAdapter(R.layout.item_home_location_layout, new ArrayList<LocationListModel.DataBean>());

        recyclerView.setAdapter(marketAdapter);
        marketAdapter.setNewData(data);
        marketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                // The dialog is dismissed before the next screen starts, so it is gone when the
                // user comes back.
                marketDialog.dismiss();
                if (registerType.equals("1")) {
                    intent = new Intent(getActivityContext(), RegisterActivity.class);
                } else if (registerType.equals("2")) {
                    intent = new Intent(getActivityContext(), MemberRegisterActivity.class);
                }
                intent.putExtra("marketId", data.get(position).getId());
                startActivity(intent);
            }
        });
        marketDialog.show();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before the toolbar listener is set, because the listener compares it when tapped.
        activityKey = getIntent().getStringExtra("activity_key");
        setupToolbar(false, "", R.mipmap.login_finish, new View.OnClickListener() {
            public void onClick(View v) {
                // On "login" the back button opens MainActivity before closing; otherwise it only
                // closes this screen.
                if (activityKey.equals("login")) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
                finish();
            }
        });
        // Saved values are restored before the picker is built; the picker starts at index 0
        // whatever area code was restored.
        restoreSavedLogin();
        initAreaPicker();
    }

    /**
     * 初始化选择区域和国家号码
     */
    private void initAreaPicker() {
        // Index 0 is "+852" and index 1 is "+86"; entries are appended on each call, so this runs
        // only once from init.
        areaNumberList.add(new AreaNumberBean(0, "+852"));
        areaNumberList.add(new AreaNumberBean(1, "+86"));

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first wheel is used; its index picks the area string, and that string
                // becomes the code that submitLogin and the cache read back.
                String area = areaNumberList.get(options1).getPickerViewText();
                mTvPhoneType.setText(area);
            }
        });
        builder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
        builder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
        builder.setTitleText("");
        builder.setContentTextSize(20);
        builder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
        // Preselects the first entry, "+852".
        builder.setSelectOptions(0);
        builder.setBgColor(getResources().getColor(R.color.white_color));
        builder.setTitleBgColor(getResources().getColor(R.color.white_color));
        builder.setCancelColor(getResources().getColor(R.color.color_999999));
        builder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
        builder.setTextColorCenter(getResources().getColor(R.color.color_333333));
        builder.setOutSideCancelable(true);
        builder.isDialog(false);
        builder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
        pickerView = builder.build();
        // The list is handed to the picker only after build.
        pickerView.setPicker(areaNumberList);
    }

    /**
     * 恢复之前保存的师傅密码的手机账号
     */
    private void restoreSavedLogin() {
        // The password is read first because it decides, further down, whether the checkbox is
        // ticked and the password field filled.
        spCacheBuilder.setKey("fresh_password_key");
        String password = spCacheBuilder.getString("");

        //区号
        spCacheBuilder.setKey("fresh_countrycode_key");
        String countryCode = spCacheBuilder.getString("");
        // An empty stored code leaves the layout's default area text in place.
        if (!CommonUtil.isEmpty(countryCode)) {
            mTvPhoneType.setText("+" + countryCode);
        }
        //手机号
        spCacheBuilder.setKey("fresh_phone_key");
        // The phone is always set; with no saved value it becomes the empty default.
        mEdPhone.setText(spCacheBuilder.getString(""));
        // A saved password means "remember password" was on at the last login, so the checkbox is
        // ticked again.
        if (!CommonUtil.isEmpty(password)) {
            mCbPassword.setChecked(true);
            spCacheBuilder.setKey("fresh_password_key");
            mEdPassword.setText(spCacheBuilder.getString(""));
        }
    }

    @OnClick({R.id.login_tv_register, R.id.login_tv_member_register, R.id.login_btn_login, R.id.login_iv_visibility,
            R.id.login_tv_forget_password, R.id.login_tv_phone_type, R.id.login_ll_facebook})
    public void onClick(View v) {
        // One handler serves every view listed in @OnClick, dispatched by view id.
        switch (v.getId()) {
            case R.id.login_ll_facebook:
                // Asks Facebook's LoginManager to log in with only the public_profile read
                // permission.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));

                break;
            case R.id.login_tv_register:
                // registerType must be set before the request, because the LocationListModel
                // branch reads it to pick the register screen.
                registerType = "1";
                presenter.loginByPhone("", "");


                break;
            case R.id.login_tv_member_register:
                registerType = "2";
                presenter.loginByPhone("", "");
                break;
            case R.id.login_tv_phone_type:
                // The keyboard is hidden first so it does not cover the picker.
                hideKeyboard();
                pickerView.show();
                break;
            case R.id.login_btn_login:
                submitLogin();
                break;
            case R.id.login_iv_visibility:
                // Swaps the eye icon and the transformation method together so the icon always
                // shows whether the text is visible.
                if (passwordFlag) {
                    passwordFlag = false;
                    Glide.with(getActivityContext()).load(Integer.valueOf(R.mipmap.password_visibility_true)).into((mIvVisibility) );
                    mEdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示
                } else {
                    passwordFlag = true;
                    Glide.with(getActivityContext()).load(Integer.valueOf(R.mipmap.password_visibility)).into((mIvVisibility) );
                    mEdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                mEdPassword.setSelection(mEdPassword.getText().toString().length());


                break;
            case R.id.login_tv_forget_password:
                showTypeDialog();
                break;
        }
    }

    /**
     * "1" stands for normal registration and "2" for member registration; it stays empty until a
     * register button is tapped.
     */
    private String registerType = "";
    private ArrayList<AreaNumberBean> typeList = new ArrayList<>();

    private void showTypeDialog() {
        // The list is rebuilt on each call, so repeated opens do not add duplicate rows.
        typeList = new ArrayList<>();
        typeList.add(new AreaNumberBean(0, "手機用戶"));
        typeList.add(new AreaNumberBean(1, "實體卡用戶"));

        typeDialog = new CustomDialog(getActivityContext(), R.layout.dialog_select_type_other_view);
        typeDialog.setOnViewClickListener(R.id.dialog_select_type_btn_cancel, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View v) {
                typeDialog.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) typeDialog.getView(R.id.dialog_select_type_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivityContext(),
                1, 2, getResources().getColor(R.color.color_ececec)));

        typeAdapter = new SelectTpeAdapter(R.layout.item_select_change_type_layout, new ArrayList<AreaNumberBean>());

        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setNewData(typeList);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                typeDialog.dismiss();
                // The choice is made by the row's stored index, not by its position or label: 0
                // opens ForgetPasswordActivity and 1 opens MemberForgetPasswordActivity.
                if (typeList.get(position).getIndex() == 0) {
                    intent = new Intent(getActivityContext(), ForgetPasswordActivity.class);
                }
                else if (typeList.get(position).getIndex() == 1) {
                    intent = new Intent(getActivityContext(), MemberForgetPasswordActivity.class);
                }
                startActivity(intent);
            }
        });
        typeDialog.show();
    }

    private CustomDialog typeDialog;
    private SelectTpeAdapter typeAdapter;

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, empty password,
     * then password format. Only input that passes all three is hashed and sent.
     */
    private void submitLogin() {
        String phone = mEdPhone.getText().toString().trim();
        String password = mEdPassword.getText().toString().trim();
        String phoneType = mTvPhoneType.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast(getString(R.string.input_phoneformat_null));
            return;
        }
        // The password was trimmed, so input made only of spaces counts as empty here.
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.hint_phone_password_null));
            return;
        }
        // The format check runs on the plain password, before hashing.
        if (!CommonUtil.isValidPassword((CharSequence) password)) {
            showToast(getString(R.string.input_register_password_error));
            return;
        }
        // Only the MD5 hash is sent, never the plain password.
        String md5Password = Md5Utils.md5(password);

        //如果没有获取到token 就用phone代替
        String address = FirebaseInstanceId.getInstance().getToken();
        // When Firebase returns no token, the phone number is sent in its place.
        if (TextUtils.isEmpty(address)){
            address = phone;
        }
        // substring(1) drops the "+" from the picker text, so "+86" is sent as "86" next to the
        // phone, hash, device id and token.
        presenter.loginByThirdParty(phoneType.substring(1), phone, md5Password, DeviceUtils.getDeviceId(getActivityContext()), address);

    }
}
