/*
 * Edits the order remark, capped at maxLength characters. init fills the field from the inputMsg
 * extra and shows the limit. onInitFinished attaches a watcher that updates the live count and
 * removes characters over the limit. The confirm button returns the trimmed text under remarkMsg.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class OrderFormRemarkActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {

    /**
     * Used both for the "/100" label and for the length check in the watcher.
     */
    private int maxLength = 100;

    @BindView(R.id.order_remark_ed_remark)
    EditText mEdRemark;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    private String inputMessage;

    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode requestMode) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.the_order_note));
        inputMessage = getIntent().getStringExtra("inputMsg");
        if (!CommonUtil.isEmpty(inputMessage)) {
            mEdRemark.setText(inputMessage);
        }
        mTvSum.setText("/" + maxLength);
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();

        mEdRemark.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count label shows the new length, e.g. "57" next to "/100".
                int number = s.length();
                mTvNum.setText("" + number);
                editStart = mEdRemark.getSelectionStart();
                editEnd = mEdRemark.getSelectionEnd();
                // over the limit: remove the character just typed before the cursor
                if (temp.length() > maxLength) {
                    // For 101 characters with the cursor after the last one, this deletes the
                    // range 100 to 101, leaving 100.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editEnd;
                    // setText runs the watcher again, this time at the limit, so no further
                    // character is removed.
                    mEdRemark.setText(s);
                    mEdRemark.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_order_form_remark;
    }

    @OnClick({R.id.order_remark_btn_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_remark_btn_ensure:
                Intent i2 = new Intent();
                i2.putExtra("remarkMsg", mEdRemark.getText().toString().trim());
                // Returns the trimmed remark with RESULT_CANCELED, not RESULT_OK, as the result
                // code.
                setResult(RESULT_CANCELED, i2);
                finish();
                break;
        }
    }
}
