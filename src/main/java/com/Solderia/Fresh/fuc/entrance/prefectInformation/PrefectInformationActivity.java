/*
 * Collects a member profile (names, gender, email, age range, birth month, area, district, housing
 * estate, address details, job, family income and card) and sends it either as a new registration
 * or, when activityType is not "new", as an update confirmed by an SMS code. init reads intent
 * extras and cached values, builds the gender and birth-month pickers locally, applies the
 * agreement link spans for the cached language and calls onRetry, which asks the presenter for
 * option lists and the stored profile. onRequestSuccess dispatches every response by its model
 * type: option lists become pickers, the stored profile fills the form, and submit, update and
 * code responses drive navigation, the update dialog and the resend countdown. Area, district and
 * housing estate form a chain in which each new choice clears the fields after it, so they must be
 * picked in that order.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.AddPrefectInformationModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.AgeRangeModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.AreaModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.FamilyincomModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.JobModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.MonthBean;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.OptionBean;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.PrefectInformationBean;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.QueryPrefectInformationModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.UpdatePrefectInformationModel;
import com.Solderia.Fresh.fuc.entrance.register.PhoneCodeModel;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.utils.SpCacheUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料界面
 */
public class PrefectInformationActivity extends BaseRequestActivity<PrefectInformationPresenter, BaseResponseModel> {
    /**
     * Must be checked before a new registration is sent; when it is unchecked submitInformation
     * only shows a toast and calls no presenter method.
     */
    @BindView(R.id.cb_activity_member_add_agree_three)
    CheckBox mCbAgreement;
    @BindView(R.id.rl_activity_facebook_login)
    RelativeLayout mRlFacebookLogin;
    /**
     * Toolbar title, taken from the "title" intent extra in init and passed to setupToolbar.
     */
    private String title;
    @BindView(R.id.et_activity_prefect_information_chinese_name)
    EditText mEdName;
    @BindView(R.id.et_activity_prefect_information_chinese_total_name)
    EditText mEdTotalName;
    @BindView(R.id.et_activity_prefect_information_english_name)
    EditText mEdEnglishName;
    @BindView(R.id.et_activity_prefect_information_english_total_name)
    EditText mEdEnglishTotalName;
    /**
     * Shows the gender name only; the value that is submitted is genderCode, set by the gender
     * picker or by the stored profile.
     */
    @BindView(R.id.tv_activity_prefect_information_sex)
    TextView mTvSex;
    @BindView(R.id.ed_activity_prefect_information_email)
    EditText mEdEmail;
    @BindView(R.id.tv_activity_prefect_information_age)
    TextView mTvAge;
    /**
     * Holds "1" to "12" or the gender_other_ string; submitInformation turns that string into "13"
     * before sending.
     */
    @BindView(R.id.tv_activity_prefect_information_birth_month)
    TextView mTvBirthMonth;
    @BindView(R.id.tv_activity_prefect_information_area)
    TextView mTvArea;
    @BindView(R.id.tv_activity_prefect_information_district)
    TextView mTvDistrict;
    /**
     * The text is checked for emptiness on submit, but the id that is sent comes from
     * housingEstate, so text and field must be kept in step.
     */
    @BindView(R.id.tv_activity_prefect_information_hosing_estate)
    TextView mTvHosingEstate;
    @BindView(R.id.et_activity_prefect_information_building)
    EditText mEdBuilding;
    @BindView(R.id.et_activity_prefect_information_floor)
    EditText mEtFloor;
    @BindView(R.id.et_activity_prefect_information_organization)
    EditText mEtOrhanization;
    @BindView(R.id.tv_activity_prefect_information_job)
    TextView mTvJob;
    @BindView(R.id.tv_activity_prefect_information_family)
    TextView mTvFamily;
    @BindView(R.id.btn_prefect_information_submit)
    Button mBtnSubmit;
    /**
     * Tapping this row opens BindingCardActivity with request code 401; the card number comes back
     * through onActivityResult.
     */
    @BindView(R.id.rl_activity_memeber_binding_card)
    RelativeLayout mRlBindingCard;
    /**
     * Switches to the bind-success text once cardNo is known, either from the stored profile or
     * from the 401 result.
     */
    @BindView(R.id.tv_activity_memeber_binding_card_title)
    TextView mTvBing;
    @BindView(R.id.tv_pi_agreement)
    TextView mTvAgreement;    //我已阅读

    /**
     * 转跳路径标识
     */
    private String activityType;
    /**
     * Visibility is driven by operationCode events; tapping it calls submitSignPoint.
     */
    @BindView(R.id.main_iv_sign)
    ImageView mIvSign;
    /**
     * 是否选中打勾
     */
    @BindView(R.id.pi_cb_phone_generalize)
    CheckBox mCbPhone;
    /**
     * Read together with mCbPhone only on the registration path, where they become the phone and
     * email notice flags of the bean.
     */
    @BindView(R.id.pi_cb_email_generalize)
    CheckBox mCbEmail;
    /**
     * 登录之后的线性布局
     */
    @BindView(R.id.pi_login_ll_gone)
    LinearLayout mLlLoginGone;


    /**
     * 性别pickerView
     */
    private OptionsPickerView sexPicker;

    /**
     * 生日月份PickerView
     */
    private OptionsPickerView birthMonthPicker;
    /**
     * 地区PickerView
     */
    private OptionsPickerView areaPicker;
    /**
     * 区域PickerView
     */
    private OptionsPickerView districtPicker;

    /**
     * Filled once in initSexAndBirthMonthPickers with ids 0, 1 and 2; the picked id, as a string,
     * becomes genderCode.
     */
    private ArrayList<OptionBean> sexOptions = new ArrayList<>();
    /**
     * Thirteen entries: "1" to "12", then the gender_other_ string at index 12.
     */
    private ArrayList<MonthBean> monthList;
    /**
     * Recreated empty in onRetry and filled by the AreaModel response; each entry carries the
     * region list that the district picker shows.
     */
    private ArrayList<AreaModel.DataBean> areaList;
    /**
     * Rebuilt by initDistrictPicker on every opening of the district picker, from the area at
     * selectedAreaIndex.
     */
    private ArrayList<AreaModel.DataBean.RegionListBean> regionList;

    //年龄
    private OptionsPickerView agePicker;
    private OptionsPickerView jobPicker;
    private OptionsPickerView familyIncomePicker;
    private ArrayList<AgeRangeModel.DataBean> ageRangeList;
    private ArrayList<JobModel.DataBean> jobList;
    private ArrayList<FamilyincomModel.DataBean> familyIncomeList;
    /**
     * Index into areaList of the current area; starts at 0 and is set by the area picker or by
     * matching areaId against the loaded list.
     */
    private int selectedAreaIndex;
    /**
     * Server id of the chosen area; 0 until the area picker or the stored profile sets it, and
     * sent as a string on submit.
     */
    private int areaId;
    /**
     * Server id of the chosen district; also passed to HouseSearchActivity as "regionPosition".
     */
    private int regionId;
    /**
     * "0", "1" or "2" from the gender picker or the stored profile; null until one of them sets
     * it.
     */
    private String genderCode;
    /**
     * Server key of the chosen age range; the visible text in mTvAge is never sent.
     */
    private String ageRangeKey;
    /**
     * Server key of the chosen job, set the same way as ageRangeKey.
     */
    private String jobKey;
    /**
     * Server key of the chosen income range; income is optional on submit, so this may still be
     * null when the bean is built.
     */
    private String familyIncomeKey;
    /**
     * Card number from the stored profile or from a successful binding; sent with every submit,
     * even when empty.
     */
    private String cardNo;
    /**
     * Taken from the intent only in registration mode and sent only on that path.
     */
    private String marketId;
    /**
     * Built by submitInformation and kept so that the update dialog's ensure button can add the
     * SMS code and send the same object.
     */
    private PrefectInformationBean prefectInformationBean;
    /**
     * Null whenever no countdown is running; onFinish and onDestroy set it back to null.
     */
    private CountDownTimer codeCountDownTimer;

    /**
     * View inside changeUserInfoDialog, reassigned each time the dialog is built; the countdown
     * writes its remaining seconds here.
     */
    private TextView phoneCodeView;
    private EditText phoneCodeInput;
    /**
     * Login phone, taken from the cache in edit mode or from the intent in registration mode, and
     * copied into the bean on submit.
     */
    private String phone;
    /**
     * Taken from the cache or the intent in the same way as phone and copied into the bean on
     * submit.
     */
    private String password;
    /**
     * In edit mode read from the cache; in registration mode from the intent; sent as the bean's
     * area code.
     */
    private String countryCode;
    /**
     * Passed in by the registration flow and sent as the bean's code token.
     */
    private String registerData;
    /**
     * Holds the housing estate id and name, either rebuilt from the stored profile or returned by
     * HouseSearchActivity under request 101.
     */
    private HouseSearchModel.DataBean housingEstate;

    /**
     * Separate from memberHintDialog so that each hint can be dismissed through its own listeners.
     */
    private CustomProgress hintDialog;
    private CustomProgress memberHintDialog;
    /**
     * Recreated on every call to showChangeUserInfoDialog and dismissed only after a successful
     * update.
     */
    private CustomDialog changeUserInfoDialog;

    @Override
    protected Object getContentView() {
        return R.layout.activity_prefect_information;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through MultiLanguageUtil.wrapContext before the framework
        // attaches it, so every resource lookup in this activity goes through the wrapped context.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Later steps call equals on this value without a null check, so the "activity" extra is
        // expected in every intent that opens this screen.
        activityType = getIntent().getStringExtra("activity");

        title = getIntent().getStringExtra("title");
        setupToolbar(true, title);

        // Two separate progress dialogs, so that the member hint and the completion hint never
        // share state.
        hintDialog = new CustomProgress(getActivityContext());
        memberHintDialog = new CustomProgress(getActivityContext());

        // Must run before any click, because onClick shows sexPicker and birthMonthPicker without
        // a null check.
        initSexAndBirthMonthPickers();

        //收藏卡号
        spCacheBuilder.setKey("fresh_cardid_key");
        cardId = spCacheBuilder.getString("");
        // Only the length is checked: an 8-character cached card id greys out the submit button,
        // makes it unclickable and shows the member hint; any other length, including the empty
        // default, shows the completion hint.
        if (cardId.length() == 8) {
            mBtnSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gray_24radius));
            mBtnSubmit.setClickable(false);
            showMemberHintDialog();
        } else {
            showPrefectHintDialog();
        }
        //隐私协议和服务条款的显示
        spCacheBuilder.setKey("fresh_language_key");
        String language = spCacheBuilder.getString("");

        if (language.equals("1")) {
            setAgreementSpansZh();
        } else if (language.equals("0")) {
            setAgreementSpansEn();
        }
        // Runs the data loads from init as well, so the first load and a retry go through the same
        // path.
        onRetry();
    }

    @Override
    protected void onRetry() {
        // The response handlers append to these lists, so they are recreated here; a retry
        // therefore starts from empty lists and does not add duplicate options.
        familyIncomeList = new ArrayList<>();
        areaList = new ArrayList<>();
        jobList = new ArrayList<>();
        ageRangeList = new ArrayList<>();
        // These four requests are made in both modes; their responses arrive, in any order, in
        // onRequestSuccess.
        presenter.loadInformation();
        presenter.loadIdentity();
        presenter.loadAreas();
        presenter.loadSettings();

        // Edit mode: identity fields become read-only and the credentials come from the cache
        // rather than from the intent.
        if (!activityType.equals("new")) {
            presenter.loadBanner();
            // Hides the layout that is only used during registration, including the notice
            // checkboxes and the agreement.
            mLlLoginGone.setVisibility(View.GONE);//gone登录之外的线性布局

            // Each value needs its own setKey first, because the cache builder reads whatever key
            // was set last.
            spCacheBuilder.setKey("fresh_phone_key");
            phone = spCacheBuilder.getString("");
            spCacheBuilder.setKey("fresh_password_key");
            password = spCacheBuilder.getString("");
            //+86
            spCacheBuilder.setKey("fresh_countrycode_key");
            countryCode = spCacheBuilder.getString("");

            //禁止输入姓名，英文名，邮箱
            disableEditText(mEdName);
            disableEditText(mEdTotalName);
            disableEditText(mEdEnglishName);
            disableEditText(mEdEnglishTotalName);
            disableEditText(mEdEmail);
            //显示灰色
            mEdName.setTextColor(getResources().getColor(R.color.color_999999));
            mEdTotalName.setTextColor(getResources().getColor(R.color.color_999999));
            mEdEnglishName.setTextColor(getResources().getColor(R.color.color_999999));
            mEdEnglishTotalName.setTextColor(getResources().getColor(R.color.color_999999));
            mEdEmail.setTextColor(getResources().getColor(R.color.color_999999));

        } else {
            //注册界面
            marketId = getIntent().getStringExtra("marketId");
            phone = getIntent().getStringExtra("phone");
            password = getIntent().getStringExtra("password");
            countryCode = getIntent().getStringExtra("countryCode");
            registerData = getIntent().getStringExtra("registerData");
        }
    }


    /**
     * Clears focusability, the key listener, clickability and the enabled state together, so the
     * field neither takes focus nor accepts typed input while still showing its text.
     */
    public void disableEditText(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setEnabled(false);
    }

    @Override
    public void showProgressLoading() {
        // Shows the shared progress only when it is not already on screen, so overlapping requests
        // do not reopen it; progress comes from the base class.
        if (progress != null && !progress.isShowing()) {
            progress.show(getString(R.string.request_loading), false, null);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        // Responses are told apart only by their runtime class; each branch below handles one
        // model type and the rest are ignored.
        if (model instanceof AgeRangeModel) {
            //年龄的Picker
            AgeRangeModel ageRangeModel = (AgeRangeModel) model;
            // Appends to the list recreated in onRetry; the picker below is bound to this same
            // list, so its indexes match the list indexes.
            List<AgeRangeModel.DataBean> dataBeans = ageRangeModel.getData();
            for (AgeRangeModel.DataBean dataBean : dataBeans) {
                ageRangeList.add(dataBean);
            }
            // options1 is the index into ageRangeList; picking index 2, for example, stores the
            // key of the third entry in ageRangeKey and shows its text in mTvAge.
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String name = ageRangeList.get(options1).getPickerViewText();
                    ageRangeKey = ageRangeList.get(options1).getKey();
                    mTvAge.setText(name);
                }
            });
            // This styling block is repeated for every picker in the class; change all copies
            // together to keep the pickers looking the same.
            optionsPickerBuilder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
            optionsPickerBuilder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
            optionsPickerBuilder.setTitleText("");
            optionsPickerBuilder.setContentTextSize(20);
            optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
            optionsPickerBuilder.setSelectOptions(0);
            optionsPickerBuilder.setBgColor(getResources().getColor(R.color.white_color));
            optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.white_color));
            optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_999999));
            optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
            optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
            optionsPickerBuilder.setOutSideCancelable(true);
            optionsPickerBuilder.isDialog(false);
            optionsPickerBuilder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
            // agePicker stays null until this response arrives, which is why onClick checks it for
            // null before showing it.
            agePicker = optionsPickerBuilder.build();
            agePicker.setPicker(ageRangeList);

        } else if (model instanceof JobModel) {
            //职业的pickerView
            JobModel jonModel = (JobModel) model;
            // Same pattern as the age branch: fill jobList, then build a picker whose chosen index
            // selects both the displayed text and jobKey.
            List<JobModel.DataBean> dataBeans = jonModel.getData();
            for (JobModel.DataBean dataBean : dataBeans) {
                jobList.add(dataBean);
            }
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String name = jobList.get(options1).getPickerViewText();
                    jobKey = jobList.get(options1).getKey();
                    mTvJob.setText(name);
                }
            });
            optionsPickerBuilder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
            optionsPickerBuilder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
            optionsPickerBuilder.setTitleText("");
            optionsPickerBuilder.setContentTextSize(20);
            optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
            optionsPickerBuilder.setSelectOptions(0);
            optionsPickerBuilder.setBgColor(getResources().getColor(R.color.white_color));
            optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.white_color));
            optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_999999));
            optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
            optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
            optionsPickerBuilder.setOutSideCancelable(true);
            optionsPickerBuilder.isDialog(false);
            optionsPickerBuilder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
            // jobPicker stays null until this response, and onClick guards it in the same way.
            jobPicker = optionsPickerBuilder.build();
            jobPicker.setPicker(jobList);

        } else if (model instanceof FamilyincomModel) {
            //家庭收入的pickerView
            FamilyincomModel familyincomModel = (FamilyincomModel) model;
            // Same pattern again for family income; the chosen entry's key goes to
            // familyIncomeKey.
            List<FamilyincomModel.DataBean> dataBeans = familyincomModel.getData();
            for (FamilyincomModel.DataBean dataBean : dataBeans) {
                familyIncomeList.add(dataBean);
            }
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String name = familyIncomeList.get(options1).getPickerViewText();
                    familyIncomeKey = familyIncomeList.get(options1).getKey();
                    mTvFamily.setText(name);
                }
            });
            optionsPickerBuilder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
            optionsPickerBuilder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
            optionsPickerBuilder.setTitleText("");
            optionsPickerBuilder.setContentTextSize(20);
            optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
            optionsPickerBuilder.setSelectOptions(0);
            optionsPickerBuilder.setBgColor(getResources().getColor(R.color.white_color));
            optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.white_color));
            optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_999999));
            optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
            optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
            optionsPickerBuilder.setOutSideCancelable(true);
            optionsPickerBuilder.isDialog(false);
            optionsPickerBuilder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
            familyIncomePicker = optionsPickerBuilder.build();
            familyIncomePicker.setPicker(familyIncomeList);

        } else if (model instanceof AreaModel) {
            //地区的pickerView
            AreaModel areaModel = (AreaModel) model;
            List<AreaModel.DataBean> dataBeans = areaModel.getData();
            for (AreaModel.DataBean dataBean : dataBeans) {
                areaList.add(dataBean);
            }
            // Finds the stored area in the loaded list. If areaId is still 0 or matches no entry,
            // selectedAreaIndex keeps its previous value (0 at first); for example, with areaId 5
            // at position 3 the index becomes 3.
            for (int i = 0; i < areaList.size(); i++) {
                if (areaId == areaList.get(i).getId()) {
                    selectedAreaIndex = i;
                }
            }
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String name = areaList.get(options1).getPickerViewText();
                    // Storing both the index and the id keeps the district picker (which uses the
                    // index) and the submit (which uses the id) in step.
                    selectedAreaIndex = options1;
                    areaId = areaList.get(options1).getId();
                    mTvArea.setText(name);

                    // A new area clears the district and housing estate texts, so submit
                    // validation fails until both are picked again for the new area.
                    mTvDistrict.setText("");
                    mTvHosingEstate.setText("");
                }
            });
            optionsPickerBuilder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
            optionsPickerBuilder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
            optionsPickerBuilder.setTitleText("");
            optionsPickerBuilder.setContentTextSize(20);
            optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
            optionsPickerBuilder.setSelectOptions(0);
            optionsPickerBuilder.setBgColor(getResources().getColor(R.color.white_color));
            optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.white_color));
            optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_999999));
            optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
            optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
            optionsPickerBuilder.setOutSideCancelable(true);
            optionsPickerBuilder.isDialog(false);
            optionsPickerBuilder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
            areaPicker = optionsPickerBuilder.build();
            areaPicker.setPicker(areaList);

        } else if (model instanceof AddPrefectInformationModel) {
            // Registration succeeded: the cached password is cleared, the login screen is opened
            // with "activity_key" set to "login", and this screen closes.
            showToast(getResources().getString(R.string.hint_add_user_success));
            spCacheBuilder.setKey("fresh_password_key");
            spCacheBuilder.setValue("");
            spCacheBuilder.commit();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activity_key", "login");
            startActivity(intent);
            finish();

        } else if (model instanceof LoginModel) {
        } else if (model instanceof QueryPrefectInformationModel) {
            //登录完善资料初始化数据
            QueryPrefectInformationModel qModel = (QueryPrefectInformationModel) model;
            // Stored profile for edit mode: fills every field and the ids and keys that submit
            // sends, so an unchanged form resubmits the same values.
            QueryPrefectInformationModel.DataBean dataBean = qModel.getData();

            //中文名
            if (dataBean.getFirstName_ZH().equals(getResources().getString(R.string.gender_other_))) {
                mEdName.setText(" ");
            } else {
                mEdName.setText(dataBean.getFirstName_ZH());
            }

            //中文的姓
            if (dataBean.getLastName_ZH().equals(getResources().getString(R.string.gender_other_))) {
                mEdTotalName.setText(" ");
            } else {
                mEdTotalName.setText(dataBean.getLastName_ZH());
            }
            //英文名
            mEdEnglishName.setText(dataBean.getFirstName_EN());
            //英文的姓
            mEdEnglishTotalName.setText(dataBean.getLastName_EN());

            //性别
            genderCode = dataBean.getGender() + "";
            if (genderCode.equals("0")) {
                mTvSex.setText(getResources().getString(R.string.gender_man_));
            } else if (genderCode.equals("1")) {
                mTvSex.setText(getResources().getString(R.string.gender_woman_));
            } else if (genderCode.equals("2")) {
                mTvSex.setText(getResources().getString(R.string.gender_other_));
            }

            //邮箱
            mEdEmail.setText(dataBean.getEmail());

            //年龄段
            ageRangeKey = dataBean.getAgeRange().getKey() + "";
            mTvAge.setText(dataBean.getAgeRange().getValue());

            //出生月
            if (dataBean.getBirthMoth() == 13) {
                mTvBirthMonth.setText(getResources().getString(R.string.gender_other_));
            } else {
                mTvBirthMonth.setText(dataBean.getBirthMoth() + "");
            }

            //地区
            areaId = dataBean.getAreaName().getKey();
            mTvArea.setText(dataBean.getAreaName().getValue());

            //区域
            regionId = dataBean.getRegionName().getKey();
            mTvDistrict.setText(dataBean.getRegionName().getValue());

            //房屋名称
            housingEstate = new HouseSearchModel.DataBean();
            housingEstate.setId(dataBean.getHousingEstate().getKey());
            housingEstate.setName(dataBean.getHousingEstate().getValue());
            mTvHosingEstate.setText(dataBean.getHousingEstate().getValue());

            //楼牌号
            mEdBuilding.setText(dataBean.getBuildingName());

            //楼层
            mEtFloor.setText(dataBean.getFloor());

            //单位
            mEtOrhanization.setText(dataBean.getUnits());

            //职业
            jobKey = dataBean.getJob().getKey() + "";
            mTvJob.setText(dataBean.getJob().getValue());

            //家庭收入
            familyIncomeKey = dataBean.getFamilyIncomeRange().getKey() + "";
            mTvFamily.setText(dataBean.getFamilyIncomeRange().getValue());

            //绑定卡号
            cardNo = dataBean.getCardNo();
            // Only a non-empty card number switches the binding row to the success text.
            if (!CommonUtil.isEmpty(cardNo)) {
                mTvBing.setText(getResources().getString(R.string.prefect_information_to_bind_success));
            }
            // The same lookup runs in the AreaModel branch; repeating it here keeps
            // selectedAreaIndex correct whichever of the two responses arrives last.
            for (int i = 0; i < areaList.size(); i++) {
                if (areaId == areaList.get(i).getId()) {
                    selectedAreaIndex = i;
                }
            }

        } else if (model instanceof UpdatePrefectInformationModel) {
            // On success the server message is shown and the update dialog closes; on failure only
            // the message is shown and the dialog stays open for another try.
            if (((UpdatePrefectInformationModel) model).isSuccess()) {
                showToast(model.getMessage());
                changeUserInfoDialog.dismiss();
            } else {
                showToast(model.getMessage());
            }

        } else if (model instanceof PhoneCodeModel) {
            // A PhoneCodeModel response means the code request succeeded, so the resend countdown
            // starts.
            startPhoneCodeCountDown();
        }
    }

    /**
     * ButterKnife routes taps on all these ids to onClick below.
     */
    @OnClick({R.id.btn_prefect_information_submit,
            R.id.tv_activity_prefect_information_sex,
            R.id.tv_activity_prefect_information_birth_month,
            R.id.tv_activity_prefect_information_age,
            R.id.tv_activity_prefect_information_area,
            R.id.tv_activity_prefect_information_district,
            R.id.tv_activity_prefect_information_hosing_estate,
            R.id.tv_activity_prefect_information_job,
            R.id.tv_activity_prefect_information_family,
            R.id.rl_activity_memeber_binding_card,  //绑定卡号
            R.id.main_iv_sign,

    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_activity_prefect_information_sex:
                // Gender and birth month can only be changed during registration; in edit mode
                // these taps do nothing.
                if (activityType.equals("new")) {    //注册时候要赋值
                    hideKeyboard();
                    sexPicker.show();
                }
                break;
            case R.id.tv_activity_prefect_information_birth_month:   //生日月份
                if (activityType.equals("new")) {    //注册时候要赋值
                    hideKeyboard();
                    birthMonthPicker.show();
                }
                break;
            case R.id.tv_activity_prefect_information_age:    //年龄段的picker
                hideKeyboard();
                if (agePicker != null) {
                    agePicker.show();
                }
                break;
            case R.id.tv_activity_prefect_information_area:   //地区具体位置
                hideKeyboard();
                if (areaPicker != null) {
                    areaPicker.show();
                }
                break;
            case R.id.tv_activity_prefect_information_district:    //区域的具体位置
                // The district picker needs a chosen area and a loaded area list; otherwise the
                // user is asked to pick an area first.
                if (!CommonUtil.isEmpty(mTvArea.getText().toString().trim()) && !areaList.isEmpty()) {
                    initDistrictPicker();
                    hideKeyboard();
                    districtPicker.show();
                } else {
                    showToast(getResources().getString(R.string.prefect_information_please_area_first));
                }
                break;
            case R.id.tv_activity_prefect_information_hosing_estate:    //房屋名称
                // The housing search needs both an area and a district; its result comes back
                // under request code 101 with regionId sent as "regionPosition".
                if (CommonUtil.isEmpty(mTvArea.getText().toString().trim()) || CommonUtil.isEmpty(mTvDistrict.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.prefect_information_please_district_first));
                } else {
                    Intent intent = new Intent(getActivityContext(), HouseSearchActivity.class);
                    intent.putExtra("regionPosition", regionId);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.tv_activity_prefect_information_job:     //职业的pickerView
                hideKeyboard();
                if (jobPicker != null) {
                    jobPicker.show();
                }
                break;
            case R.id.tv_activity_prefect_information_family:     //家庭收入pickerView
                hideKeyboard();
                if (familyIncomePicker != null) {
                    familyIncomePicker.show();
                }
                break;
            case R.id.btn_prefect_information_submit:   //完善资料提交
                submitInformation();
                break;
            case R.id.rl_activity_memeber_binding_card:   //绑定卡号
                // "activity_key" tells BindingCardActivity where it was opened from; its result
                // comes back under request code 401.
                Intent intent = new Intent(this, BindingCardActivity.class);
                intent.putExtra("activity_key", "PrefectInformationActivity");
                startActivityForResult(intent, 401);
                break;
            case R.id.main_iv_sign:
                submitSignPoint();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are used; a cancelled search leaves the previous housing estate and text
        // in place.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {   //房屋名称
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            // The chosen estate arrives as a Serializable extra under "houseBean", and its name
            // becomes the visible text.
            housingEstate = (HouseSearchModel.DataBean) bundle.getSerializable("houseBean");
            mTvHosingEstate.setText(housingEstate.getName());
        } else if (requestCode == 401 && resultCode == Activity.RESULT_OK) {  //绑定卡号成功后回调
            if (data == null) {
                return;
            }
            // The bound card number arrives as "codeResult" and replaces cardNo for the next
            // submit.
            cardNo = data.getStringExtra("codeResult");
            mTvBing.setText(getResources().getString(R.string.prefect_information_to_bind_success));
        }
    }

    /**
     * 填写资料提交
     */
    private void submitInformation() {
        // Values are read from the views at tap time; the English names are not trimmed, so spaces
        // count toward their emptiness and length checks.
        String cName = mEdName.getText().toString().trim();
        String cTotalName = mEdTotalName.getText().toString().trim();
        String eName = mEdEnglishName.getText().toString();
        String eTotalName = mEdEnglishTotalName.getText().toString();
        String sex = mTvSex.getText().toString().trim();
        String email = mEdEmail.getText().toString().trim();
        String age = mTvAge.getText().toString().trim();
        String birthMonth = mTvBirthMonth.getText().toString().trim();
        String area = mTvArea.getText().toString().trim();
        String district = mTvDistrict.getText().toString().trim();
        String houseEsName = mTvHosingEstate.getText().toString().trim();
        String building = mEdBuilding.getText().toString().trim();
        String floor = mEtFloor.getText().toString().trim();
        String oming = mEtOrhanization.getText().toString().trim();
        String job = mTvJob.getText().toString().trim();
        String family = mTvFamily.getText().toString().trim();

        // Empty Chinese names are replaced by the gender_other_ string, so these fields are never
        // sent empty.
        if (cName.isEmpty()) {
            cName = getActivityContext().getResources().getString(R.string.gender_other_);
        }

        if (cTotalName.isEmpty()) {
            cTotalName = getActivityContext().getResources().getString(R.string.gender_other_);
        }

        // English first name is required and limited to 20 characters; a 21-character name shows
        // the error toast and stops the submit.
        if (eName.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_english_name_null));
            return;
        } else if (eName.length() > 20) {
            showToast(getResources().getString(R.string.prefect_information_english_name_error));
            return;
        }

        // The English surname follows the same rule: required and at most 20 characters.
        if (eTotalName.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_english_total_name_null));
            return;
        } else if (eTotalName.length() > 20) {
            showToast(getResources().getString(R.string.prefect_information_english_total_name_error));
            return;
        }

        // Checks run in a fixed order and stop at the first failure with that field's toast;
        // building, floor, organization and family income are optional.
        if (sex.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_please_select_sex));
            return;
        }
        if (email.isEmpty()) {
            showToast(getResources().getString(R.string.hint_input_email_null));
            return;
        } else if (!CommonUtil.isEmail(email)) {
            showToast(getResources().getString(R.string.input_email_error));
            return;
        }

        if (age.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_please_select_age));
            return;
        }

        if (birthMonth.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_please_select_birth));
            return;
        }

        if (area.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_please_select_area));
            return;
        }
        if (district.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_please_select_district));
            return;
        }
        if (houseEsName.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_please_select_hosing));
            return;
        }

        if (job.isEmpty()) {
            showToast(getResources().getString(R.string.prefect_information_please_select_job));
            return;
        }

        // A new bean is built on every submit, so the values from a previous attempt never leak
        // into this one.
        prefectInformationBean = new PrefectInformationBean();
        prefectInformationBean.setFirstName_ZH(cName);
        prefectInformationBean.setLastName_ZH(cTotalName);
        prefectInformationBean.setFirstName_EN(eName);
        prefectInformationBean.setLastName_EN(eTotalName);
        prefectInformationBean.setGender(genderCode);
        prefectInformationBean.setAreaCode(countryCode);
        prefectInformationBean.setPhone(phone);
        prefectInformationBean.setPassword(password);
        prefectInformationBean.setEmail(email);
        prefectInformationBean.setAgeRange(ageRangeKey);
        // The other choice is stored as month "13"; any other text is already "1" to "12".
        if (birthMonth.equals(getResources().getString(R.string.gender_other_))) {
            prefectInformationBean.setBirthMoth("13");
        } else {
            prefectInformationBean.setBirthMoth(birthMonth);
        }
        // ids are sent as strings; an area or region that was never chosen would be sent as "0",
        // but the checks above require both texts.
        prefectInformationBean.setArea(areaId + "");
        prefectInformationBean.setRegion(regionId + "");
        // houseEsName cannot be empty here because of the check above, so housingEstate is set
        // whenever this line runs.
        if (!CommonUtil.isEmpty(houseEsName)) {
            prefectInformationBean.setHousingEstateId(housingEstate.getId() + "");
        }
        prefectInformationBean.setBuildingName(building);
        prefectInformationBean.setFloor(floor);
        prefectInformationBean.setUnits(oming);
        prefectInformationBean.setJob(jobKey);
        prefectInformationBean.setFamilyIncomeRange(familyIncomeKey);
        prefectInformationBean.setCardNo(cardNo);

        // Edit mode skips the registration-only fields and sends nothing yet; the dialog collects
        // an SMS code first.
        if (!activityType.equals("new")) {   //已登录更新数据
            showChangeUserInfoDialog();
            return;
        }

        // Registration mode adds the market id and the token from the earlier registration step.
        prefectInformationBean.setMarketId(marketId);
        prefectInformationBean.setCodeToken(registerData);
        //选择打勾同意接收推广
        Boolean isCheckedPhone = mCbPhone.isChecked();
        Boolean isCheckedEmail = mCbEmail.isChecked();
        prefectInformationBean.setBindingPhoneNotice(isCheckedPhone);
        prefectInformationBean.setBindingEmailNotice(isCheckedEmail);

        // The bean is sent only when the agreement box is checked; otherwise a toast asks for it
        // and the form stays as it is.
        boolean isAgreement = mCbAgreement.isChecked();
        if (isAgreement) {
            presenter.submitInformation(prefectInformationBean);
        } else {
            showToast(getResources().getString(R.string.hint_agreement_select_null));
        }
    }

    /**
     * 初始化性别和生日月份两个pickerView
     */
    private void initSexAndBirthMonthPickers() {

        // The ids 0, 1 and 2 match the gender codes that the stored profile branch maps back to
        // labels.
        sexOptions.add(new OptionBean(0L, getResources().getString(R.string.gender_man_)));
        sexOptions.add(new OptionBean(1L, getResources().getString(R.string.gender_woman_)));
        sexOptions.add(new OptionBean(2L, getResources().getString(R.string.gender_other_)));

        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = sexOptions.get(options1).getPickerViewText();
                // The option id becomes a string, so picking index 1 sets genderCode to "1".
                genderCode = sexOptions.get(options1).getOptionId() + "";

                mTvSex.setText(name);
            }
        });
        optionsPickerBuilder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
        optionsPickerBuilder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
        optionsPickerBuilder.setTitleText("");
        optionsPickerBuilder.setContentTextSize(20);
        optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
        optionsPickerBuilder.setSelectOptions(0);
        optionsPickerBuilder.setBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_999999));
        optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
        optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
        optionsPickerBuilder.setOutSideCancelable(true);
        optionsPickerBuilder.isDialog(false);
        optionsPickerBuilder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
        sexPicker = optionsPickerBuilder.build();
        sexPicker.setPicker(sexOptions);

        //生日月份pickerView
        monthList = new ArrayList<>();
        // Starting at 1 and stopping before 13 adds twelve entries, "1" to "12"; the other choice
        // is then added as the thirteenth.
        for (int i = 1; i < 13; i++) {
            MonthBean month = new MonthBean(i + "");
            monthList.add(month);
        }
        MonthBean monthBean = new MonthBean(getResources().getString(R.string.gender_other_));
        monthList.add(monthBean);

        OptionsPickerBuilder optionsPickerBuilder1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the text is stored; submitInformation converts it into the month value that
                // is sent.
                String name = monthList.get(options1).getPickerViewText();
                mTvBirthMonth.setText(name);
            }
        });
        optionsPickerBuilder1.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
        optionsPickerBuilder1.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
        optionsPickerBuilder1.setTitleText("");
        optionsPickerBuilder1.setContentTextSize(20);
        optionsPickerBuilder1.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
        optionsPickerBuilder1.setSelectOptions(0);
        optionsPickerBuilder1.setBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder1.setTitleBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder1.setCancelColor(getResources().getColor(R.color.color_999999));
        optionsPickerBuilder1.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
        optionsPickerBuilder1.setTextColorCenter(getResources().getColor(R.color.color_333333));
        optionsPickerBuilder1.setOutSideCancelable(true);
        optionsPickerBuilder1.isDialog(false);
        optionsPickerBuilder1.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
        birthMonthPicker = optionsPickerBuilder1.build();
        birthMonthPicker.setPicker(monthList);
    }

    /**
     * 初始化区域Picker
     */
    private void initDistrictPicker() {
        // Rebuilt on every opening so that it lists the regions of the area at selectedAreaIndex;
        // the caller makes sure areaList is not empty first.
        regionList = new ArrayList<AreaModel.DataBean.RegionListBean>();
        List<AreaModel.DataBean.RegionListBean> regionListBeans = areaList.get(selectedAreaIndex).getRegionList();
        for (AreaModel.DataBean.RegionListBean regionListBean : regionListBeans) {
            regionList.add(regionListBean);
        }

        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = regionList.get(options1).getPickerViewText();
                // A new district clears the housing estate text, so a new estate must be searched
                // for before submitting.
                regionId = regionList.get(options1).getId();
                mTvDistrict.setText(name);

                mTvHosingEstate.setText("");
            }
        });
        optionsPickerBuilder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
        optionsPickerBuilder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
        optionsPickerBuilder.setTitleText("");
        optionsPickerBuilder.setContentTextSize(20);
        optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.color_b3b3b3));
        optionsPickerBuilder.setSelectOptions(0);
        optionsPickerBuilder.setBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.white_color));
        optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_999999));
        optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_0D4A45));
        optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333333));
        optionsPickerBuilder.setOutSideCancelable(true);
        optionsPickerBuilder.isDialog(false);
        optionsPickerBuilder.setOutSideColor(getResources().getColor(R.color.shadow_backGround_color));
        districtPicker = optionsPickerBuilder.build();
        districtPicker.setPicker(regionList);
    }

    /**
     * 检查手机号码和发送验证码
     */
    private void checkPhoneAndSendCode(String phone, String countryCode) {
        // An empty phone stops here with a toast and no request.
        if (phone.isEmpty()) {
            showToast(getString(R.string.input_phoneformat_null));
            return;
        }

        // countryCode carries a one-character prefix that substring(1) drops, so "+852" is
        // compared as "852"; codes other than 852 and 86 skip the format check.
        if (countryCode.substring(1).equals("852")) {
            if (!CommonUtil.isHongKongPhone(phone)) {
                showToast(getString(R.string.hint_phoneformat_error));
                return;
            }
        } else if (countryCode.substring(1).equals("86")) {
            if (!CommonUtil.isMainlandPhone(phone)) {
                showToast(getString(R.string.hint_phoneformat_error));
                return;
            }
        }

        // The presenter receives the code without its prefix, so "+86" is sent as "86".
        presenter.queryByName(countryCode.substring(1), phone);
    }



    /**
     * Filled from the cache in init; its length decides whether submit is disabled and which hint
     * is shown.
     */
    private String cardId = "";

    /**
     * 注册协议隐私政策
     */
    private void setAgreementSpansZh() {
        //获取要修改的字符串
        String textViewText = new String(getResources().getString(R.string.prefect_information_agree_privacy));
        //创建一个SpannableString对象
        //TextView开启事件功能才会有效
        SpannableStringBuilder builder = new SpannableStringBuilder(textViewText);
        //为字符对象添加前景色颜色模式
        builder.setSpan((new ForegroundColorSpan(Color.parseColor("#0C4A45"))), 65, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicking opens ProtocolWebViewActivity with the terms title and the URL cached under
        // "serve_url_key", which is read at click time rather than when the span is built.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrefectInformationActivity.this, ProtocolWebViewActivity.class);
                intent.putExtra("titleMsg", getResources().getString(R.string.clause_url_));//服务条款
                spCacheBuilder.setKey("serve_url_key");  //服务条款的key值
                intent.putExtra("url", spCacheBuilder.getString(""));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0C4A45"));
                ds.setUnderlineText(true);
            }
        }, 65, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second link: the privacy policy, whose URL is cached under "privacy_url_key".
        builder.setSpan((new ForegroundColorSpan(Color.parseColor("#0C4A45"))), 88, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrefectInformationActivity.this, ProtocolWebViewActivity.class);
                intent.putExtra("titleMsg", getResources().getString(R.string.my_policy));//隐私政策
                spCacheBuilder.setKey("privacy_url_key");  //隐私协议的key值
                intent.putExtra("url", spCacheBuilder.getString(""));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0C4A45"));
                ds.setUnderlineText(true);
            }
        }, 88, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan only receives taps once LinkMovementMethod is set; the transparent
        // highlight removes the tap highlight colour.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(builder);
        mTvAgreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * 注册协议隐私政策
     */
    private void setAgreementSpansEn() {
        String textViewText = new String(getResources().getString(R.string.prefect_information_agree_privacy));
        SpannableStringBuilder builder = new SpannableStringBuilder(textViewText);
        //为字符对象添加前景色颜色模式
        builder.setSpan((new ForegroundColorSpan(Color.parseColor("#0C4A45"))), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrefectInformationActivity.this, ProtocolWebViewActivity.class);
                intent.putExtra("titleMsg", getResources().getString(R.string.clause_url_));//服务条款
                spCacheBuilder.setKey("serve_url_key");  //服务条款的key值
                intent.putExtra("url", spCacheBuilder.getString(""));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0C4A45"));
                ds.setUnderlineText(true);
            }
        }, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan((new ForegroundColorSpan(Color.parseColor("#0C4A45"))), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrefectInformationActivity.this, ProtocolWebViewActivity.class);
                intent.putExtra("titleMsg", getResources().getString(R.string.my_policy));//隐私政策
                spCacheBuilder.setKey("privacy_url_key");  //隐私协议的key值
                intent.putExtra("url", spCacheBuilder.getString(""));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0C4A45"));
                ds.setUnderlineText(true);
            }
        }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A third range opens the same privacy page, so two places in the English text lead to
        // that page.
        builder.setSpan((new ForegroundColorSpan(Color.parseColor("#0C4A45"))), 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrefectInformationActivity.this, ProtocolWebViewActivity.class);
                intent.putExtra("titleMsg", getResources().getString(R.string.my_policy));//隐私政策
                spCacheBuilder.setKey("privacy_url_key");  //隐私协议的key值
                intent.putExtra("url", spCacheBuilder.getString(""));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0C4A45"));
                ds.setUnderlineText(true);
            }
        }, 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //使TextView的内容可以被点击
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(builder);
        mTvAgreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Builds a new dialog on every call, prefilled with the cached country code and phone, in
     * which the user requests an SMS code and then confirms the update.
     */
    private void showChangeUserInfoDialog() {
        changeUserInfoDialog = new CustomDialog(this, R.layout.dialog_change_userinfo_view);
        phoneCodeView = (TextView) changeUserInfoDialog.getView(R.id.dialog_change_userinfo_tv_phone_code);
        final TextView phoneTypeView = (TextView) changeUserInfoDialog.getView(R.id.dialog_change_userinfo_tv_phone_type);
        final EditText phoneInput = (EditText) changeUserInfoDialog.getView(R.id.dialog_change_userinfo_ed_phone);
        spCacheBuilder.setKey("fresh_countrycode_key");    //国家码
        String countryCode = spCacheBuilder.getString("");
        if (!CommonUtil.isEmpty(countryCode)) {
            // The "+" is added because the code button handler drops the first character; cached
            // "852" shows as "+852" and is compared as "852".
            phoneTypeView.setText("+" + countryCode);
        }
        spCacheBuilder.setKey("fresh_phone_key");          //电话号码
        phoneInput.setText(spCacheBuilder.getString(""));
        phoneCodeInput = (EditText) changeUserInfoDialog.getView(R.id.dialog_change_userinfo_ed_phone_code);

        changeUserInfoDialog.setOnViewClickListener(R.id.dialog_change_userinfo_tv_cancel, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                changeUserInfoDialog.cancel();
            }
        });

        changeUserInfoDialog.setOnViewClickListener(R.id.dialog_change_userinfo_tv_phone_code, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                // Reads the phone and code from the dialog rather than from the fields, so a
                // number edited in the dialog is what is checked and sent.
                final String countryCode = phoneTypeView.getText().toString().trim();
                final String phone = phoneInput.getText().toString().trim();
                if (countryCode.substring(1).equals("852")) {
                    if (!CommonUtil.isHongKongPhone(phone)) {
                        showToast(getString(R.string.hint_phoneformat_error));
                        return;
                    }
                } else if (countryCode.substring(1).equals("86")) {
                    if (!CommonUtil.isMainlandPhone(phone)) {
                        showToast(getString(R.string.hint_phoneformat_error));
                        return;
                    }
                }
                // The code input is enabled only after the phone passes the format check.
                phoneCodeInput.setEnabled(true);

                checkPhoneAndSendCode(phone, countryCode);
            }
        });

        changeUserInfoDialog.setOnViewClickListener(R.id.dialog_change_userinfo_tv_ensure, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                // An empty code stops here; otherwise the code is added to the bean kept from
                // submitInformation and the update request is sent, with the dialog left open
                // until it succeeds.
                String phoneCode = phoneCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneCode)) {
                    showToast(getString(R.string.hint_phonecode_null));
                    return;
                }
                prefectInformationBean.setSmsCode(phoneCode);
                presenter.updateInformation(prefectInformationBean);
            }
        });

        changeUserInfoDialog.show();
    }

    /**
     * 完善资料
     */
    private void showPrefectHintDialog() {
        // A dismiss-only hint with one acknowledge button; tapping it or cancelling the dialog
        // both dismiss it.
        hintDialog.showDialog(getResources().getString(R.string.prefect_information_hint_content),
                getResources().getString(R.string.remind_),
                "",
                getResources().getString(R.string.i_see_),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                    }
                },
                true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        hintDialog.dismiss();
                    }
                });
    }

    /**
     * 收藏为会员提示
     */
    private void showMemberHintDialog() {
        // Same layout as the completion hint, but shown when the cached card id has 8 characters.
        memberHintDialog.showDialog(getResources().getString(R.string.prefect_information_member_hint_content),
                getResources().getString(R.string.remind_),
                "",
                getResources().getString(R.string.i_see_),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        memberHintDialog.dismiss();
                    }
                },
                true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        memberHintDialog.dismiss();
                    }
                });
    }

    /**
     * 开启获取手机号验证码计时
     */
    private void startPhoneCodeCountDown() {
        // 3 * 60 * 1000 gives 180000 ms with a tick each 1000 ms, so the button shows "179s",
        // "178s" and so on down to zero; an existing timer is reused rather than replaced.
        showToast(getResources().getString(R.string.get_phone_code_success));
        if (codeCountDownTimer == null) {
            codeCountDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The code button stays disabled while ticks arrive; onFinish enables it,
                    // restores its label and clears the field so the next response creates a new
                    // timer.
                    phoneCodeView.setEnabled(false);
                    phoneCodeView.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    phoneCodeView.setEnabled(true);
                    phoneCodeView.setText(getString(R.string.register_phone_code));
                    codeCountDownTimer = null;
                }
            };
        }
        codeCountDownTimer.start();
    }

    /**
     * 防止内存泄漏
     */
    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from writing to the dialog views after the activity has been
        // destroyed.
        super.onDestroy();
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
            codeCountDownTimer = null;
        }
    }


    /**
     * 接收Otto事件：控制mIvSign的显示与隐藏
     */
    @Subscribe
    public void operationCode(Object o) {
        // Otto delivers any posted object; "888" shows the sign image, "777" hides it and every
        // other value is ignored. Calling equals on the literal means a null event does not throw.
        try {
            if ("888".equals(o)) {
                mIvSign.setVisibility(View.VISIBLE);
            } else if ("777".equals(o)) {
                mIvSign.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("error", "islogin");
        }
    }

}
