/*
 * Full-screen viewer for one image. init reads the "imageUrl" extra from the launching intent, and
 * loadImage hands it to Glide, which draws it into a zoomable PhotoView. The back button closes
 * the screen. onDestroy deletes tempFile if it has been set.
 */
package com.Solderia.Fresh.fuc.main.common;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.weight.PhotoView.PhotoView;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.io.File;

public class OpenImageActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {

    private String imageUrl;
    private File tempFile;
    private PhotoView photoView;

    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode requestCode) {
    }

    private void loadImage(String url) {
        // The view is looked up on every call, so the layout from getContentView must already be
        // set when this runs.
        photoView = findViewById(R.id.pv_showbigger);
        Glide.with(this).load(url).into(photoView);
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_open_image;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If the extra is absent this is null, and that null goes to Glide unchanged.
        imageUrl = getIntent().getStringExtra("imageUrl");
        loadImage(imageUrl);
    }

    @OnClick({R.id.open_image_iv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.open_image_iv_back:
                finish();
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tempFile != null) {
            tempFile.delete();
        }
    }
}
