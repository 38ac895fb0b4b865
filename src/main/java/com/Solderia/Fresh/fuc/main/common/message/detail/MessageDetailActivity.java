/*
 * Shows one message: it reads the message id and list position from the launching intent, asks the
 * presenter for that message, and fills the icon, title and content views from the returned detail
 * model. Every response arrives in onRequestSuccess, which tells the responses apart by runtime
 * type. A detail result also starts a second request using the cached shop code, and a
 * message-model result's numeric data rewrites the shared MESSAGE flag. Pressing back reports to
 * the caller whether the detail was seen, along with the original position.
 */
package com.Solderia.Fresh.fuc.main.common.message.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.base.BaseMessageModel;
import com.Solderia.Fresh.fuc.main.common.OpenImageActivity;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import icepick.State;

public class MessageDetailActivity extends BaseDrawRequestActivity<MessageDetailPresenter, BaseResponseModel> implements MessageDetailView {

    @BindView(R.id.iv_activity_message_detail_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_activity_message_detail_title)
    TextView tTitle;
    @BindView(R.id.tv_activity_message_detail_content)
    TextView tvContent;
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    /**
     * Message id from the intent and the only argument of every markAsRead request, including
     * retries.
     */
    @State
    String mId;
    /**
     * List position from the intent, -1 when the extra is absent, sent back unchanged in the
     * result intent.
     */
    @State
    int mPosition;
    /**
     * Becomes true only once a detail model has arrived, so backing out before the load finishes
     * reports false.
     */
    @State
    boolean isLook;
    @State
    MessageDetailModel mModel;

    @Override
    protected Object getContentView() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initRetrofit() {

    }

    @Override
    protected void onRetry() {
        presenter.markAsRead(mId);
    }

    @Override
    protected void setupMessageLayout() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.message_detail));
        mPosition = getIntent().getIntExtra("position", -1);
        mId = getIntent().getStringExtra("id");
        // The first load goes through onRetry, so the initial request and a retry send the same
        // id.
        onRetry();
    }

    @Override
    protected void onBackPressedClick() {
        Intent intent = new Intent();
        intent.putExtra("isLook", isLook);
        intent.putExtra("position", mPosition);
        // Result code 1000 is set on every back press, loaded or not; isLook and position carry
        // the difference.
        setResult(1000, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackPressedClick();
    }

    @Override
    public void onRequestSuccess(BaseResponseModel result, BasePresenter.RequestMode mode) {
        if (result instanceof MessageDetailModel) {
            spCacheBuilder.setKey("marketstor_shop_code_key");
            presenter.loadDetail(spCacheBuilder.getString(""));
            isLook = true;
            mModel = ((MessageDetailModel) result);
            renderModel(mModel);
        } else if (result instanceof BaseMessageModel) {
            // A positive count such as 3 stores true under MESSAGE, while zero or a negative count
            // stores false, so each such response overwrites the flag.
            if (((BaseMessageModel) result).getData() > 0) {
                spCacheBuilder.setKey("MESSAGE");
                spCacheBuilder.setValue(true);
                spCacheBuilder.commit();
            } else {
                spCacheBuilder.setKey("MESSAGE");
                spCacheBuilder.setValue(false);
                spCacheBuilder.commit();
            }
        }
    }

    private void renderModel(MessageDetailModel model) {
        // A missing model or missing data leaves the views as laid out instead of throwing.
        if (model == null || model.getData() == null) {
            return;
        }
        Glide.with(this)
                .load(model.getData().getImgUrl()).into(ivIcon);
        tTitle.setText(model.getData().getTitle());
        tvContent.setText(model.getData().getContent());
    }

    @OnClick(R.id.iv_activity_message_detail_icon)
    public void onViewClicked(View view) {
        // Nothing to show until the detail has been loaded
        if (mModel == null || mModel.getData() == null) {
            return;
        }
        Intent intent = new Intent(getActivityContext(), OpenImageActivity.class);
        intent.putExtra("imageUrl", mModel.getData().getImgUrl());
        startActivity(intent);
    }
}
