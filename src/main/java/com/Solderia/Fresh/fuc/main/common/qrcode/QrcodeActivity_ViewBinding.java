/*
 * ButterKnife binding for QrcodeActivity: the constructor finds the back button, scan view,
 * flashlight checkbox and photo button in the inflated layout and assigns the three fields. It
 * routes clicks on both the back and photo views to the single OnClick method through debouncing
 * listeners. unbind clears the fields and both listeners, and it throws if called twice.
 */
package com.Solderia.Fresh.fuc.main.common.qrcode;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.Solderia.Fresh.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
    private QrcodeActivity target;

    private View backView;
    private View photoView;

    public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_qrcode_back, "field 'mIvQrcodeBack' and method 'OnClick'");
        target.mIvQrcodeBack = Utils.castView(view, R.id.iv_activity_qrcode_back, "field 'mIvQrcodeBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        target.mCbQrcode = Utils.findRequiredViewAsType(source, R.id.qrcode_cb_swith, "field 'mCbQrcode'", CheckBox.class);
        // The photo button has no activity field, so photoView is its only reference and lets
        // unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.qrcode_iv_photo, "method 'OnClick'");
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QrcodeActivity target = this.target;
        // target is nulled right after this check, which is what makes a second unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvQrcodeBack = null;
        target.mZXingView = null;
        target.mCbQrcode = null;

        backView.setOnClickListener(null);
        backView = null;
        photoView.setOnClickListener(null);
        photoView = null;
    }
}
