/*
 * Card entry screen whose card number, holder name, CVV, due-date label and ensure button are
 * bound by ButterKnife. Tapping the due-date row builds and opens a bottom-anchored date picker,
 * and the confirmed choice is written into the due-date label as month/year. init only sets the
 * toolbar title, and onRequestSuccess takes no action. The generic presenter type is the plain
 * BasePresenter.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.Calendar;
import java.util.Date;

public class AddUnionpayActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {
    @BindView(R.id.add_unionpay_rl_due_date)
    RelativeLayout mRlDueDate;
    @BindView(R.id.add_unionpay_ed_card_number)
    EditText       mEdCardNumber;
    @BindView(R.id.add_unionpay_ed_name_of_cardholder)
    EditText       mEdNameOfCardHolder;
    @BindView(R.id.add_unionpay_ed_cvv)
    EditText       mEdCvv;
    @BindView(R.id.add_unionpay_tv_due_date)
    TextView       mTvDueDate;
    @BindView(R.id.add_unionpay_btn_ensure)
    Button         mBtnEnsure;
    /**
     * Replaced on every showTimePicker call, so it always refers to the most recently built
     * picker.
     */
    private TimePickerView timePicker;

    @Override
    protected Object getContentView() {
        return R.layout.activity_add_unionpay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.add_yinlian));
    }

    @OnClick(R.id.add_unionpay_rl_due_date)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_unionpay_rl_due_date:
                showTimePicker();
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode requestMode) {

    }

    /**
     * 时间选择器
     */
    private void showTimePicker() {
        // Builds a new picker on every call, with year, month and day columns shown and the time
        // columns hidden. The picker is then placed at the bottom of the screen and shown.
        TimePickerBuilder pvTimeBuilder;
        //时间选择器
        pvTimeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Example: confirming 15 March 2027 gives YEAR 2027 and MONTH 2, because Calendar
                // months are zero-based. Adding one gives 3, so the label reads "3/2027".
                Calendar mCalendar = isSameDay(date);
                int mYear = mCalendar.get(Calendar.YEAR);//年
                int mMonth = mCalendar.get(Calendar.MONTH) + 1;//月
                mTvDueDate.setText(mMonth + "/" + mYear);
                Log.i("pvTime", "onTimeSelect");
            }
        });
        pvTimeBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        });
        //年月日时分秒 的显示与否
        pvTimeBuilder.setType(new boolean[]{true, true, true, false, false, false});
        // Hosts the picker in a Dialog so getDialog can return it below. The null check there
        // skips the bottom placement when no dialog exists.
        pvTimeBuilder.isDialog(true);
        pvTimeBuilder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("pvTime", "onCancelClickListener");
            }
        });
        // The layout and window changes that follow must run after build and before show, so they
        // take effect the first time the picker appears.
        timePicker = pvTimeBuilder.build();

        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            // Full width and content height, anchored to the bottom. Together with the zeroed side
            // margins, this makes the picker span the screen edge to edge.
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
                // Dims the content behind the dialog only slightly, on a scale where 0 means no
                // dimming and 1 means fully black.
                dialogWindow.setDimAmount(0.1f);
            }
        }
        timePicker.show();
    }

    /**
     * 将选择的时间转换为 Calendar
     */
    public Calendar isSameDay(Date source) {
        // Performs no comparison. It only wraps the date in a Calendar that uses the default time
        // zone and locale.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(source);
        return mCalendar;
    }
}
