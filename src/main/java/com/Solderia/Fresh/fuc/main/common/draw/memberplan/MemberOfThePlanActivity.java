/*
 * Shows a plan screen with one image loaded from a URL the server returns, and a button that opens
 * InviteFriendsActivity. init sets the title and requests the URL with no progress indicator.
 * onRequestSuccess loads the first list entry into the image view with Glide, showing a banner
 * drawable while loading and on error.
 */
package com.Solderia.Fresh.fuc.main.common.draw.memberplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class MemberOfThePlanActivity extends BaseDrawRequestActivity<MemberOfThePlanPresenter, BaseResponseModel> {

    @BindView(R.id.iv_activity_back_toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.member_of_the_plan_btn_invite)
    Button mBtnInvite;

    @BindView(R.id.member_of_plan_iv)
    ImageView imageView;

    @Override
    protected Object getContentView() {
        return R.layout.activity_member_of_the_plan;
    }

    @OnClick(R.id.member_of_the_plan_btn_invite)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_of_the_plan_btn_invite: {
                // Each click starts a new invite screen without intent flags, so clicks that get
                // past the debounce can stack several instances.
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
            }
        }
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    private void initPlanView() {

    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        // Other model types are ignored. A missing or empty data list leaves the image view as it is.
        if (model instanceof MemberOfThePlabUrlModel) {
            MemberOfThePlabUrlModel memberOfThePlabUrlModel = (MemberOfThePlabUrlModel) model;

           // A missing or empty first URL skips loading and leaves the image view as it is.
           if(memberOfThePlabUrlModel.getData() != null && !memberOfThePlabUrlModel.getData().isEmpty()
                   && memberOfThePlabUrlModel.getData().get(0) != null
                   && !memberOfThePlabUrlModel.getData().get(0).equals("")){
               // Placeholder and error use the same banner, so a failed load looks the same as one
               // that has not finished. DiskCacheStrategy.ALL keeps both the original download and
               // the resized result on disk.
               RequestOptions options = new RequestOptions();
               options.placeholder(R.mipmap.iv_home_banner);
               options.error(R.mipmap.iv_home_banner);
               options.diskCacheStrategy(DiskCacheStrategy.ALL);
               // Only the first URL is used. For data ["a.png", "b.png"], only a.png is loaded.
               Glide.with(getActivityContext())
                       .load(memberOfThePlabUrlModel.getData().get(0))
                       .apply(options)
                       .into(imageView);
           }

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.member_of_the_plan));
        // The response arrives later through onRequestSuccess. initPlanView runs right after this
        // call and does not wait for it.
        presenter.loadPlanUrl(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.FIRST);
        initPlanView();
    }
}
