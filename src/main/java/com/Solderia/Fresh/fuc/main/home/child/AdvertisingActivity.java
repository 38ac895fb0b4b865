/*
 * Shows one item described by intent extras, in one of two layouts chosen by whether a large image
 * URL was supplied: the big image alone, or a small image with a title and body text. init copies
 * four extras into fields and then fills the views, so the views must already be bound when init
 * runs. Tapping either image opens OpenImageActivity with that image's URL.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.fuc.main.common.OpenImageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * describe:广告页面
 */

public class AdvertisingActivity extends BaseDrawRequestActivity<BasePresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.advertising_activity_iv)
    ImageView mIvUrl;
    @BindView(R.id.advertising_activity_tv_title)
    TextView mTvContentTitle;
    @BindView(R.id.advertising_activity_tv_content)
    TextView mTvContent;
    @BindView(R.id.advertising_activity_ll_image_text)
    LinearLayout mLlImageText;
    @BindView(R.id.advertising_activity_iv_big)
    ImageView mIvBig;
    /**
     * Each of these four fields is set from the launching intent in init and stays null when its
     * extra is missing.
     */
    String smallUrl;
    String bigUrl;
    String title;
    String content;

    @Override
    protected Object getContentView() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extras are read before populateViews because its layout choice depends on bigUrl.
        title = getIntent().getStringExtra("title");
        smallUrl = getIntent().getStringExtra("smallUrl");
        bigUrl = getIntent().getStringExtra("bigUrl");
        content = getIntent().getStringExtra("content");
        populateViews();
    }

    private void populateViews() {
        mTvTitle.setText(title);
        // TextUtils.isEmpty treats null and "" alike. For example, extras holding only smallUrl,
        // title and content show the small image with its text, while any non-empty bigUrl hides
        // that block and shows only the big image.
        if (TextUtils.isEmpty(bigUrl)) {
            mLlImageText.setVisibility(View.VISIBLE);
            mIvBig.setVisibility(View.GONE);
            mTvContentTitle.setText(title);
            mTvContent.setText(content);
            // The banner mipmap shows while the small image loads and stays if loading fails; both
            // source and transformed images are cached on disk.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.iv_home_banner);
            options.error(R.mipmap.iv_home_banner);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder<Drawable> builder = Glide.with(getActivityContext()).load(smallUrl);
            builder.apply(options);
            builder.into(mIvUrl);
        } else {
            mLlImageText.setVisibility(View.GONE);
            mIvBig.setVisibility(View.VISIBLE);
            // The big image is loaded with Glide's defaults, so it has no placeholder or error
            // image.
            Glide.with(getActivityContext()).load(bigUrl).into(mIvBig);
        }


    }

    /**
     * Each image opens the same viewer and passes its own URL under the imageUrl key.
     */
    @OnClick({R.id.advertising_activity_iv, R.id.advertising_activity_iv_big})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.advertising_activity_iv:
                Intent intent = new Intent(getActivityContext(), OpenImageActivity.class);
                intent.putExtra("imageUrl", smallUrl);
                startActivity(intent);
                break;
            case R.id.advertising_activity_iv_big:
                Intent intent2 = new Intent(getActivityContext(), OpenImageActivity.class);
                intent2.putExtra("imageUrl", bigUrl);
                startActivity(intent2);
                break;
        }
    }

    /**
     * The result of any request is ignored on this screen.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode requestMode) {

    }

    /**
     * Only the base behaviour runs; the intent extras are not read again and the views are not
     * refilled.
     */
    @Override
    public void reloadData() {
        super.reloadData();
    }


}
