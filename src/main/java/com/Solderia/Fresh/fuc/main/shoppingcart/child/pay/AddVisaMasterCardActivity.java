/*
 * Lets the user add a card whose type comes from the "titleMsg" intent extra. init maps that extra
 * to a toolbar title and a numeric type code. The due-date row opens a year-month picker that
 * stores the chosen year and month, and the ensure button validates the inputs before handing them
 * to the presenter. onRequestSuccess closes the screen with a toast when the add-card model
 * arrives, and onTokenOut asks the user to confirm and then logs out.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.Calendar;
import java.util.Date;

public class AddVisaMasterCardActivity extends BaseRequestActivity<
        AddUnionpayPresenter, BaseResponseModel> {
    @BindView(R.id.add_visa_master_rl_due_date)
    RelativeLayout mRlDueDate;
    @BindView(R.id.add_visa_master_ed_card_number)
    EditText       mEdCardNumber;
    @BindView(R.id.add_visa_master_ed_name_of_cardholder)
    EditText       mEdNameOfCardHolder;
    @BindView(R.id.add_visa_master_ed_cvv)
    EditText       mEdCvv;
    @BindView(R.id.add_visa_master_tv_due_date)
    TextView       mTvDueDate;
    private TimePickerView timePicker;
    /**
     * The launching intent must supply this extra, because init calls equals on it directly.
     */
    private String cardType;
    /**
     * Holds 1, 2 or 3 and is sent as the card type. Any unrecognized extra value falls through to
     * 3.
     */
    private int cardTypeCode;
    /**
     * Starts empty so submitCard can tell that no date has been picked yet. The picker replaces it
     * with a four-digit year string.
     */
    private String dueYear="";
    /**
     * The month as an unpadded string from 1 to 12, set only together with dueYear.
     */
    private String dueMonth;



    @Override
    protected Object getContentView() {
        return R.layout.activity_add_visa_master_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cardType = getIntent().getStringExtra("titleMsg");
        // The first two strings map to codes 1 and 2. Every other value gets the third title and
        // code 3.
        if (cardType.equals("Visa")) {
            setupToolbar(true, getResources().getString(R.string.add_visa));
            cardTypeCode=1;
        } else if (cardType.equals("MasterCard")) {
            setupToolbar(true, getResources().getString(R.string.add_Mastercard));
            cardTypeCode=2;
        } else {
            setupToolbar(true, getResources().getString(R.string.add_jcb));
            cardTypeCode=3;

        }

    }


    /**
     * Both the due-date row and the ensure button are routed to this one handler, which tells them
     * apart by view id.
     */
    @OnClick({R.id.add_visa_master_rl_due_date, R.id.add_visa_master_btn_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_visa_master_rl_due_date:
                showTimePicker();
                break;
            case R.id.add_visa_master_btn_ensure:
                submitCard();
                break;
        }
    }

    /**
     * 点击确认提交
     */
    private void submitCard() {
        // Trimming makes whitespace-only input count as empty in the checks below.
        String mCardNumber = mEdCardNumber.getText().toString().trim();
        String mCardHolder = mEdNameOfCardHolder.getText().toString().trim();
        String mCvv = mEdCvv.getText().toString().trim();
        // The checks run in a fixed order and stop at the first empty value, so only one toast
        // appears. The date check looks at dueYear alone, because the picker sets the year and
        // month together.
        if (CommonUtil.isEmpty(mCardNumber)) {
            showToast(getResources().getString(R.string.input_cardno_null));
            return;
        } else if (CommonUtil.isEmpty(mCardHolder)) {
            showToast(getResources().getString(R.string.input_card_name_null));
            return;
        } else if (CommonUtil.isEmpty(dueYear)) {
            showToast(getResources().getString(R.string.select_card_data_null));
            return;
        } else if (CommonUtil.isEmpty(mCvv)) {
            showToast(getResources().getString(R.string.input_card_cvv_null));
            return;
        }
        // Example: dueYear "2027" becomes "27" through substring(2), dueMonth "3" is sent as is,
        // and the type code is the one chosen in init.
        presenter.requestAddUnionpay(cardTypeCode, mCardHolder, mCardNumber, dueMonth, dueYear.substring(2), mCvv);
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode requestMode) {
        // The presenter forwards any successful response. Only the add-card model closes the
        // screen, and other models are ignored.
        if (model instanceof AddCardModel) {
            showToast(getResources().getString(R.string.add_card_success));
            finish();
        }
    }

    /**
     * 时间选择器
     */
    private void showTimePicker() {
        // Rebuilds the picker on each call, showing only the year and month columns. The confirmed
        // date is stored in dueYear and dueMonth as well as shown in the label.
        TimePickerBuilder pvTimeBuilder;
        //时间选择器
        pvTimeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar mCalendar = isSameDay(date);
                // Example: confirming March 2027 stores dueYear "2027" and dueMonth "3", since
                // MONTH 2 plus one is 3. The label then reads "27/3".
                dueYear = mCalendar.get(Calendar.YEAR)+"";//年
                dueMonth = (mCalendar.get(Calendar.MONTH) + 1)+"";//月
                mTvDueDate.setText(String.valueOf(dueYear).substring(2) + "/" + dueMonth);
            }
        });
        // The button labels come from string resources, so they follow the app's language.
        pvTimeBuilder.setSubmitText(getActivityContext().getResources().getString(R.string.common_ensure));
        pvTimeBuilder.setCancelText(getActivityContext().getResources().getString(R.string.common_cancel));
        pvTimeBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        });
        //年月日时分秒 的显示与否
        pvTimeBuilder.setType(new boolean[]{true, true,false, false, false, false});
        // Hosts the picker in a Dialog so getDialog returns it below. The null check there covers
        // the case where no dialog exists.
        pvTimeBuilder.isDialog(true);
        pvTimeBuilder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        timePicker = pvTimeBuilder.build();

        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            // Full width and content height, anchored to the bottom. With zero side margins, the
            // picker spans the screen edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Only a light dim (0.1 on a 0-to-1 scale) is applied behind the picker.
                dialogWindow.setDimAmount(0.1f);
            }
        }
        timePicker.show();
    }

    /**
     * 将选择的时间转换为 Calendar
     */
    public Calendar isSameDay(Date source) {
        // Does no comparison. It only wraps the date in a Calendar using the default time zone and
        // locale.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(source);
        return mCalendar;
    }
    //token过期弹出dialog
    @Override
    public synchronized void onTokenOut() {
        // synchronized serializes concurrent calls on this activity, but each call still builds
        // and shows its own prompt.
        CustomProgress build = new CustomProgress(getActivityContext());
        build.showDialog(getResources().getString(R.string.token_out_hint_),
                getResources().getString(R.string.remind_), "",
                getResources().getString(R.string.common_ensure), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The prompt is dismissed before logout starts, so it is closed first.
                        build.dismiss();
                        LoginOut.getInstance().logout(
                                AddVisaMasterCardActivity.this,
                                true,
                                spCacheBuilder);
                    }
                }, false, null);
    }
}
