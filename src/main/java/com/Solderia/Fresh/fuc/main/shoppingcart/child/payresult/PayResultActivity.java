/*
 * Shows the screen that follows placing an order. It reads the order number, offer string and
 * retry count from the launching intent in init, then calls onRetry. A PushOrderModel reply that
 * reports success clears pendingPush. Every way of leaving the screen posts "105" on AppBus before
 * the activity finishes or goes back: the system back key, the toolbar back, the my-order button
 * and the back-home button. Butterknife binds the text link and the two buttons to the single
 * onClick handler.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.payresult;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_order.MyOrderActivity;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.FailPushModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.PayTheOrderPresenter;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.PushOrderModel;
import com.common.frame.common.FrameApplication;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;

public class PayResultActivity extends BaseRequestActivity<PayTheOrderPresenter, BaseResponseModel> {

    /**
     * Bound by PayResultActivity_ViewBinding; clicking it opens the homepage address instead of
     * changing screens.
     */
    @BindView(R.id.pay_result_tv_url)
    TextView mTvUrl;
    @BindView(R.id.pay_result_btn_back_home)
    Button mBtnBackHome;
    private String offerString;
    private String orderNumber;
    private int retryNum;
    /**
     * Starts true and is only ever cleared, when a PushOrderModel reply reports success.
     */
    private boolean pendingPush = true;
    private CustomProgress progressDialog;

    @Override
    protected Object getContentView() {
        return R.layout.activity_pay_result;
    }

    /**
     * Toolbar back, posting the same "105" event as the system back key before default handling.
     */
    @Override
    protected void onBackPressedClick() {
        AppBus.getInstance().post("105");
        super.onBackPressedClick();
    }

    /**
     * The activity is started through the application context rather than this activity, so
     * FLAG_ACTIVITY_NEW_TASK is required or Android refuses the launch.
     */
    private void openHomepageUrl() {
        Uri uri = Uri.parse("http://www.shop.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FrameApplication.getInstance().startActivity(intent);
    }

    /**
     * Dispatches on the reply's runtime type, because the presenter delivers different models
     * through this one callback.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode mode) {
        if (baseResponseModel instanceof PushOrderModel) {
            // An unsuccessful push leaves pendingPush at true.
            if (((PushOrderModel) baseResponseModel).isSuccess()) {
                pendingPush = false;
            }
        } else if (baseResponseModel instanceof FailPushModel) {
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.the_orde_success));

        progressDialog = new CustomProgress(getActivityContext());

        orderNumber = getIntent().getStringExtra("orderNumber");
        offerString = getIntent().getStringExtra("offerString");
        // The default is the field's current value, which is 0 on a fresh instance, so a missing
        // extra gives a retry count of 0.
        retryNum = getIntent().getIntExtra("retryNum", retryNum);
        // Runs only after the three extras are read, so it sees this launch's values.
        onRetry();
    }

    @Override
    public void onBackPressed() {
        AppBus.getInstance().post("105");
        super.onBackPressed();
    }

    @OnClick({R.id.pay_result_tv_url, R.id.pay_result_btn_my_order, R.id.pay_result_btn_back_home})
    public void onClick(View view) {
        Intent intent = null;
        // The two navigation buttons start their target, post "105", then finish so this screen is
        // not left on the back stack; the text link only opens the address and stays open.
        switch (view.getId()) {
            case R.id.pay_result_btn_my_order:
                intent = new Intent(getActivityContext(), MyOrderActivity.class);
                startActivity(intent);
                AppBus.getInstance().post("105");
                finish();
                break;
            case R.id.pay_result_btn_back_home:
                intent = new Intent(getActivityContext(), MainActivity.class);
                startActivity(intent);
                AppBus.getInstance().post("105");
                finish();
                break;
            case R.id.pay_result_tv_url:
                openHomepageUrl();
                break;
        }
    }
}
