/*
 * Shows an eat-in pickup screen. init writes the title into mTvTitle, so the views must already be
 * bound by PickUpEatInActivity_ViewBinding when it runs. Taps on the QR-code error row and on the
 * back text both reach onClick: the row asks for the QR code again and the back text closes the
 * screen.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * Screen for an eat-in pickup. Nothing here calls the presenter, so onRequestSuccess is left empty.
 */
public class PickUpEatInActivity extends BaseDrawRequestActivity<BasePresenter, BaseResponseModel> {


    /**
     * Title bar text; its only write is in init, and that text comes from resources.
     */
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;


    @BindView(R.id.pick_up_eatin_tv_qrcode)
    TextView mtvQrcode;
    @BindView(R.id.pick_up_eatin_iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.pick_up_eatin_ll_qrcode_error)
    LinearLayout mLlQrcode;

    @BindView(R.id.pick_up_eatin_tv_order_number)
    TextView mTvOrdernumber;
    @BindView(R.id.pick_up_eatin_tv_name)
    TextView mTvName;
    @BindView(R.id.pick_up_eatin_tv_table_number)
    TextView mTvTableNumber;
    @BindView(R.id.pick_up_eatin_tv_time)
    TextView mTvTime;
    @BindView(R.id.pick_up_eat_tv_back)
    TextView mTvBack;


    /**
     * The layout id is returned as an Object because that is the return type of the overridden
     * method.
     */
    @Override
    protected Object getContentView() {
        return R.layout.activity_pick_up_eat_in;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This fails if binding has not run yet, because mTvTitle would still be null.
        mTvTitle.setText(getResources().getString(R.string.pick_up_good));


    }



    /**
     * One handler serves both clickable views and picks the action by view id; an id not listed
     * falls through, because the switch has no default.
     */
    @OnClick({R.id.pick_up_eatin_ll_qrcode_error, R.id.pick_up_eat_tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pick_up_eatin_ll_qrcode_error:
                // reloadQrCode is inherited, so tapping the error row is the way to retry.
                reloadQrCode();
                break;
            case R.id.pick_up_eat_tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {

    }

}
