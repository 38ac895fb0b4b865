/*
 * Connects a PrefectInformationActivity to its profile form layout. The constructor looks up each
 * required view by id in the source root, casts it to the expected widget type and assigns it to
 * the activity's field. Eleven of those views also get a debounced click listener that calls the
 * activity's single onClick, so that method must switch on the clicked view. unbind reverses the
 * work by nulling the fields and removing the listeners, and it can run only once.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

/**
 * Returned as an Unbinder; a single unbind call releases every field and listener that the
 * constructor set up.
 */
public class PrefectInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * repeated call.
   */
  private PrefectInformationActivity target;

  /**
   * Each view* field keeps a clickable view so unbind can still reach it after the activity's
   * fields are nulled; views without a click binding need no such copy.
   */
  private View viewSex;

  private View viewAge;

  private View viewBirthMonth;

  private View viewArea;

  private View viewDistrict;

  private View viewHosingEstate;

  private View viewJob;

  private View viewFamily;

  private View viewBindingCard;

  private View viewSubmit;

  private View viewSign;

  /**
   * The source root must contain every id below. Utils.findRequiredView throws an
   * IllegalStateException naming the quoted field when an id is missing, so a layout that lacks
   * any one of them fails at bind time rather than later with a null field.
   */
  public PrefectInformationActivity_ViewBinding(final PrefectInformationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the field, then kept for the
    // listener.
    View view;
    // Plain fields come first and are found and cast in one step, since they need no listener.
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_pi_agreement, "field 'mTvAgreement'", TextView.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.et_activity_prefect_information_chinese_name, "field 'mEdName'", EditText.class);
    target.mEdTotalName = Utils.findRequiredViewAsType(source, R.id.et_activity_prefect_information_chinese_total_name, "field 'mEdTotalName'", EditText.class);
    target.mEdEnglishName = Utils.findRequiredViewAsType(source, R.id.et_activity_prefect_information_english_name, "field 'mEdEnglishName'", EditText.class);
    target.mEdEnglishTotalName = Utils.findRequiredViewAsType(source, R.id.et_activity_prefect_information_english_total_name, "field 'mEdEnglishTotalName'", EditText.class);
    target.mEdEmail = Utils.findRequiredViewAsType(source, R.id.ed_activity_prefect_information_email, "field 'mEdEmail'", EditText.class);
    target.mEdBuilding = Utils.findRequiredViewAsType(source, R.id.et_activity_prefect_information_building, "field 'mEdBuilding'", EditText.class);
    target.mEtFloor = Utils.findRequiredViewAsType(source, R.id.et_activity_prefect_information_floor, "field 'mEtFloor'", EditText.class);
    target.mEtOrhanization = Utils.findRequiredViewAsType(source, R.id.et_activity_prefect_information_organization, "field 'mEtOrhanization'", EditText.class);
    // The description names both the field and onClick because this single lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_activity_prefect_information_sex, "field 'mTvSex' and method 'onClick'");
    // castView checks the found view against TextView; a widget of another type at this id throws
    // instead of assigning a wrong object.
    target.mTvSex = Utils.castView(view, R.id.tv_activity_prefect_information_sex, "field 'mTvSex'", TextView.class);
    viewSex = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears it; the debouncing base drops clicks that arrive immediately after
    // another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_prefect_information_age, "field 'mTvAge' and method 'onClick'");
    target.mTvAge = Utils.castView(view, R.id.tv_activity_prefect_information_age, "field 'mTvAge'", TextView.class);
    viewAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_prefect_information_birth_month, "field 'mTvBirthMonth' and method 'onClick'");
    target.mTvBirthMonth = Utils.castView(view, R.id.tv_activity_prefect_information_birth_month, "field 'mTvBirthMonth'", TextView.class);
    viewBirthMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_prefect_information_area, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_activity_prefect_information_area, "field 'mTvArea'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_prefect_information_district, "field 'mTvDistrict' and method 'onClick'");
    target.mTvDistrict = Utils.castView(view, R.id.tv_activity_prefect_information_district, "field 'mTvDistrict'", TextView.class);
    viewDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_prefect_information_hosing_estate, "field 'mTvHosingEstate' and method 'onClick'");
    target.mTvHosingEstate = Utils.castView(view, R.id.tv_activity_prefect_information_hosing_estate, "field 'mTvHosingEstate'", TextView.class);
    viewHosingEstate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_prefect_information_job, "field 'mTvJob' and method 'onClick'");
    target.mTvJob = Utils.castView(view, R.id.tv_activity_prefect_information_job, "field 'mTvJob'", TextView.class);
    viewJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_prefect_information_family, "field 'mTvFamily' and method 'onClick'");
    target.mTvFamily = Utils.castView(view, R.id.tv_activity_prefect_information_family, "field 'mTvFamily'", TextView.class);
    viewFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This click target is a RelativeLayout row, not a TextView, and it shares the same onClick as
    // the text selectors.
    view = Utils.findRequiredView(source, R.id.rl_activity_memeber_binding_card, "field 'mRlBindingCard' and method 'onClick'");
    target.mRlBindingCard = Utils.castView(view, R.id.rl_activity_memeber_binding_card, "field 'mRlBindingCard'", RelativeLayout.class);
    viewBindingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener, like the check boxes and the layout group below; only views with a
    // view* copy receive clicks.
    target.mTvBing = Utils.findRequiredViewAsType(source, R.id.tv_activity_memeber_binding_card_title, "field 'mTvBing'", TextView.class);
    target.mRlFacebookLogin = Utils.findRequiredViewAsType(source, R.id.rl_activity_facebook_login, "field 'mRlFacebookLogin'", RelativeLayout.class);
    target.mCbPhone = Utils.findRequiredViewAsType(source, R.id.pi_cb_phone_generalize, "field 'mCbPhone'", CheckBox.class);
    target.mCbEmail = Utils.findRequiredViewAsType(source, R.id.pi_cb_email_generalize, "field 'mCbEmail'", CheckBox.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_activity_member_add_agree_three, "field 'mCbAgreement'", CheckBox.class);
    target.mLlLoginGone = Utils.findRequiredViewAsType(source, R.id.pi_login_ll_gone, "field 'mLlLoginGone'", LinearLayout.class);
    // The submit button is bound the same way as the text selectors, so onClick receives it
    // alongside them and must tell it apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_prefect_information_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_prefect_information_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The image view is the only click target cast to ImageView; its listener calls the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.main_iv_sign, "field 'mIvSign' and method 'onClick'");
    target.mIvSign = Utils.castView(view, R.id.main_iv_sign, "field 'mIvSign'", ImageView.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the field be nulled before the activity's views are
    // cleared.
    PrefectInformationActivity target = this.target;
    // Makes a second unbind fail loudly, since the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity keeps no view references
    // after unbinding.
    target.mTvAgreement = null;
    target.mEdName = null;
    target.mEdTotalName = null;
    target.mEdEnglishName = null;
    target.mEdEnglishTotalName = null;
    target.mEdEmail = null;
    target.mEdBuilding = null;
    target.mEtFloor = null;
    target.mEtOrhanization = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvBirthMonth = null;
    target.mTvArea = null;
    target.mTvDistrict = null;
    target.mTvHosingEstate = null;
    target.mTvJob = null;
    target.mTvFamily = null;
    target.mRlBindingCard = null;
    target.mTvBing = null;
    target.mRlFacebookLogin = null;
    target.mCbPhone = null;
    target.mCbEmail = null;
    target.mCbAgreement = null;
    target.mLlLoginGone = null;
    target.mBtnSubmit = null;
    target.mIvSign = null;

    // Listeners are removed through the kept view copies because the activity fields above are
    // already null; without this the views would still hold listeners that reference the activity.
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewBirthMonth.setOnClickListener(null);
    viewBirthMonth = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewDistrict.setOnClickListener(null);
    viewDistrict = null;
    viewHosingEstate.setOnClickListener(null);
    viewHosingEstate = null;
    viewJob.setOnClickListener(null);
    viewJob = null;
    viewFamily.setOnClickListener(null);
    viewFamily = null;
    viewBindingCard.setOnClickListener(null);
    viewBindingCard = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
  }
}
