/*
 * Full-screen sign-in confirmation that loads its background image into the bound image view and
 * makes the status bar transparent. The back key and onBackPressedClick do nothing, so the cancel
 * view's click is the only path that finishes it.
 */
package com.Solderia.Fresh.common.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseActivity.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class SignActivity extends BaseActivity {

    @BindView(R.id.activity_toast_sign_imageView)
    ImageView mImageView;

    @Override
    protected Object getContentView() {
        return R.layout.activity_signin_toast;
    }

    @Override
    protected void onBackPressedClick() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        Glide.with(this).load(R.mipmap.iv_sign_bg_new).into(mImageView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super swallows the back key, so back never closes
            // this screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.activity_toast_sign_cancel)
    public void onViewClicked(View view) {
        finish();
    }
}
