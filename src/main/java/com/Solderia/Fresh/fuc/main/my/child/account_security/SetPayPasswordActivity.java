/*
 * Collects a pay password through a dialog with a custom numeric keyboard. init sets the title and
 * opens the dialog. Keyboard callbacks append or delete digits in the dialog's PasswordEditText,
 * and when that field reports it is full, onPasswordComplete shows a toast, dismisses the dialog
 * and finishes the activity. The dialog's close icon only dismisses the dialog and leaves the
 * activity open.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.CustomerKeyboard;
import com.Solderia.Fresh.common.weight.PasswordEditText;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class SetPayPasswordActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> implements CustomerKeyboard.CustomerKeyboardClickListener, PasswordEditText.PasswordFullListener {

    @BindView(R.id.iv_activity_back_toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;

    //支付dialog
    private CustomDialog payDialog;
    //加密输入的控件
    private PasswordEditText passwordEditText;

    @Override
    protected Object getContentView() {
        return R.layout.activity_set_pay_password;
    }




    private void showPayDialog() {
        // Sets payDialog and passwordEditText, which the keyboard and completion callbacks depend
        // on, so this must run before any key press; init calls it.
        payDialog = new CustomDialog(getActivityContext(), R.layout.dialog_set_input_password_view);
        passwordEditText = (PasswordEditText) payDialog.getView(R.id.set_password_edit_text);
        CustomerKeyboard keyboard = (CustomerKeyboard) payDialog.getView(R.id.set_custom_key_board);
        keyboard.setOnCustomerKeyboardClickListener(this);


        // The disabled field can't take focus or typed input, so digits come only through
        // onNumberInput.
        passwordEditText.setEnabled(false);
        passwordEditText.setOnPasswordFullListener(this);


        // The close icon dismisses the dialog and leaves the activity on screen.
        payDialog.setOnViewClickListener(R.id.dialog_set_input_password_iv_del, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog customDialog, View v) {
                payDialog.dismiss();
            }
        });

        payDialog.show();

    }

    @OnClick(R.id.iv_activity_back_toolbar_back)
    public void OnClick(View v) {
        int src = v.getId();
        if (src == R.id.iv_activity_back_toolbar_back) {
            finish();
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel jsonModel, BasePresenter.RequestMode url) {

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Loads resources in the language chosen by MultiLanguageUtil.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.pay_password_));
        //dialog 显示
        showPayDialog();


    }


    //**********************下面是密码dialog键盘**********************
    /**
     * 自定义键盘点击
     *
     * @param number 点击的数字
     */
    @Override
    public void onNumberInput(String number) {
        //数字 添加数字
        passwordEditText.addPassword(number);
    }

    /**
     * Removes the last digit from the field.
     */
    @Override
    public void onDeleteClicked() {
        //删除
        passwordEditText.deleteLastPassword();
    }

    /**
     * 密码输入完成回调
     */
    @Override
    public void onPasswordComplete(String text) {

        Toast.makeText(this, "密码输入完毕",Toast.LENGTH_LONG).show();
        // Dismissing before finish() keeps the dialog's window from outliving the activity.
        payDialog.dismiss();
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
