/*
 * Edits or removes a saved card. init reads the card from the "cardDetails" extra, splits its
 * four-character expiry into a month and a year, and fills the fields, and the due-date picker can
 * replace that month and year. The confirm button validates the inputs and sends an update through
 * the presenter, and the remove button asks for confirmation before sending a delete.
 * onRequestSuccess shows a toast for either reply and closes the screen, and an expired token
 * opens a dialog that logs the user out.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.LoginOut;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.Calendar;
import java.util.Date;

public class EditCreditCardDetailsActivity extends BaseRequestActivity<EditCreditCardDetailsPresenter, BaseResponseModel> {

    /**
     * Holds the full year, either "20" plus the expiry's first two characters or the picker's
     * year; only its last two digits are sent.
     */
    private String expiryYear = "";
    /**
     * From init this keeps the expiry's two month digits; from the picker it is not zero-padded,
     * so July becomes "7".
     */
    private String expiryMonth;
    private TimePickerView datePicker;
    private CustomProgress progressDialog;
    /**
     * Its id is reused for both the update request and the delete request.
     */
    private CardListModel.DataBean cardBean;

    @BindView(R.id.relieve_bingding_details_iv_url)
    ImageView mIvUrl;
    @BindView(R.id.edit_visa_master_ed_card_number)
    EditText mEtCardName;
    @BindView(R.id.edit_visa_master_ed_name_of_cardholder)
    EditText mEtName;
    @BindView(R.id.edit_visa_master_tv_due_date)
    TextView mTvDueDate;
    @BindView(R.id.edit_visa_master_ed_cvv)
    EditText mEtCvv;

    @Override
    protected Object getContentView() {
        return R.layout.activity_edit_credit_card_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.credit_card_details));
        // The extra must hold a CardListModel.DataBean; if it is missing, cardBean is null and the
        // next line throws.
        cardBean = (CardListModel.DataBean) getIntent().getSerializableExtra("cardDetails");
        // The expiry is read as YYMM: characters 2–3 become the month and characters 0–1 become
        // the year, so "YYMM" gives month "MM" and year "20YY". An expiry shorter than four
        // characters throws StringIndexOutOfBoundsException.
        expiryMonth = cardBean.getExpiry().substring(2, 4);
        expiryYear = "20" + cardBean.getExpiry().substring(0, 2);
        progressDialog = new CustomProgress(getActivityContext());
        fillCardInfo(cardBean);

    }


    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode mode) {

        String message;
        // A DelCardModel shows a fixed string and a ChangeCardModel shows the server's message;
        // any other type returns before the toast and finish.
        if (response instanceof DelCardModel) {
            message = getResources().getString(R.string.del_card_success);

        } else if (response instanceof ChangeCardModel) {
            ChangeCardModel model = (ChangeCardModel) response;
            message = model.getMessage();
        } else {
            return;
        }
        showToast(message);
        finish();

    }

    private void fillCardInfo(CardListModel.DataBean bean) {

        // Card type "1" shows the Visa image. Any other value, null included because equals is
        // called on the literal, shows the Mastercard image.
        if ("1".equals(bean.getCardType())) {
            Glide.with(getActivityContext()).load(R.mipmap.details_visa).into(mIvUrl);
        } else {
            Glide.with(getActivityContext()).load(R.mipmap.details_mastercard).into(mIvUrl);
        }
        mEtCardName.setText(bean.getCardNumber());
        mEtName.setText(bean.getUserName());
        // A slash is inserted after the second character, so a stored "YYMM" is shown as "YY/MM".
        StringBuffer sb = new StringBuffer(bean.getExpiry());
        mTvDueDate.setText(sb.insert(2, "/"));
        mEtCvv.setText(bean.getSecurityCode());
    }

    private void submitCard() {

        // Values are trimmed, so input made only of whitespace counts as empty in the checks
        // below.
        String cardNumber = mEtCardName.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String cvv = mEtCvv.getText().toString().trim();
        // The checks run in order and only the first empty field is reported; nothing is sent
        // until all four pass.
        if (CommonUtil.isEmpty(cardNumber)) {
            showToast(getResources().getString(R.string.input_cardno_null));
        } else if (CommonUtil.isEmpty(name)) {
            showToast(getResources().getString(R.string.input_card_name_null));
        } else if (CommonUtil.isEmpty(expiryYear)) {
            showToast(getResources().getString(R.string.select_card_data_null));
        } else if (CommonUtil.isEmpty(cvv)) {
            showToast(getResources().getString(R.string.input_card_cvv_null));
        } else {
            // The year is cut to its last two digits, so "20YY" is sent as "YY"; the month and
            // year fill the presenter's startMonth and endYear parameters.
            presenter.saveCard(cardBean.getId(), name, cardNumber,
                    expiryMonth, expiryYear.substring(2), cvv);
        }

    }

    @OnClick({R.id.edit_card_btn_ensure, R.id.edit_card_btn_relieve, R.id.edit_visa_master_rl_due_date})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.edit_card_btn_ensure:
                submitCard();

                break;

            case R.id.edit_card_btn_relieve:

                showRelieveDialog();
                break;

            case R.id.edit_visa_master_rl_due_date:
                showDatePicker();
                break;

        }
    }

    private void showRelieveDialog() {

        // Cancel and a dialog cancel only dismiss it; confirm dismisses it and then asks the
        // presenter to delete this card by id.
        progressDialog.showDialog(getResources().getString(R.string.relieve_binding_hint),
                getResources().getString(R.string.remind_),
                getResources().getString(R.string.common_cancel),
                getResources().getString(R.string.common_ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.dismiss();
                        presenter.unbindCard(cardBean.getId());
                    }
                }, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * 展示时间选择器
     */
    private void showDatePicker() {

        // The selection callback updates expiryYear, expiryMonth and the due-date label together,
        // so the label matches what submitCard sends.
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                Calendar calendar = isSameDay(date);

                // Calendar.MONTH is zero-based, hence the +1; the label shows the last two digits
                // of the year and the month without padding.
                expiryYear = calendar.get(Calendar.YEAR) + "";
                expiryMonth = (calendar.get(Calendar.MONTH) + 1) + "";

                mTvDueDate.setText(expiryYear.substring(2) + "/" + expiryMonth);
            }
        });
        // 监听日期变化
        builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        });

        // Column flags follow the order year, month, day, hour, minute, second, so only year and
        // month are shown.
        builder.setType(new boolean[]{true, true, false, false, false, false});

        builder.isDialog(true);

        builder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        datePicker = builder.build();

        // Restyling runs only when a dialog exists: the container spans the full width at the
        // bottom, and the window slides up from the bottom with a light 0.1 dim.
        Dialog mDialog = datePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);

            }
        }
        datePicker.show();
    }

    /**
     * Wraps the given date in a Calendar.
     */
    public Calendar isSameDay(Date date1) {

        // Only converts the date to a Calendar in the default time zone and locale; nothing is
        // compared.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        return calendar;
    }

    @Override
    public synchronized void onTokenOut() {
        // Opens a new dialog with an empty cancel label and no cancel listener; confirm dismisses
        // it and logs out through LoginOut, passing spCacheBuilder.
        CustomProgress dialog = new CustomProgress(getActivityContext());
        dialog.showDialog(getResources().getString(R.string.token_out_hint_),
                getResources().getString(R.string.remind_),
                "", getResources().getString(R.string.common_ensure),
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        LoginOut.getInstance().logoutToMain(EditCreditCardDetailsActivity.this,
                                true, spCacheBuilder);
                    }
                }, false, null);
    }
}
