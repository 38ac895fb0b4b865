/*
 * Screen with a titled toolbar, a back icon and a credit-card RecyclerView; its setup helpers and
 * request callback have empty bodies, so all it does is set the title and close when the back icon
 * is tapped.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class EditCreditCardActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {


    @BindView(R.id.iv_activity_back_toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;

    @BindView(R.id.edit_credit_card_rv)
    RecyclerView mRvCreditCard;


    @Override
    protected Object getContentView() {
        return R.layout.activity_edit_credit_card;
    }

    /**
     * Writes to mTvTitle directly, so the views must already be bound by
     * EditCreditCardActivity_ViewBinding; the title is set before the two setup helpers run.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        mTvTitle.setText(getResources().getString(R.string.edit_));

        initListeners();

        initViews3();


    }

    /**
     * Responses of any type are ignored here.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode mode) {

    }

    private void initListeners() {


    }

    private void initViews3() {

    }


    /**
     * Only the toolbar back icon is wired; tapping it calls finish and closes the screen.
     */
    @OnClick({R.id.iv_activity_back_toolbar_back})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.iv_activity_back_toolbar_back:

                finish();

                break;

        }
    }

}
