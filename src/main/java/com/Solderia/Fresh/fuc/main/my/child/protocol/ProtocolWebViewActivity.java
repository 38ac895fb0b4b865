/*
 * Shows a web page inside a BridgeWebView under a toolbar titled by the caller. init reads the
 * "titleMsg" and "url" intent extras and sets the toolbar, then initWebView turns off file-URL
 * access and loads the URL only when one was passed. Both extras must therefore be on the Intent
 * before the activity starts.
 */
package com.Solderia.Fresh.fuc.main.my.child.protocol;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.weight.AndroidBug5497Workaround;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ProtocolWebViewActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {

    @BindView(R.id.webView)
    BridgeWebView mWebView;

    CustomProgress progressDialog;


    String titleMsg;
    String url;

    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_protocol_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Either extra is null when the caller left it out; the empty check in initWebView covers
        // the URL.
        titleMsg = getIntent().getStringExtra("titleMsg");
        url = getIntent().getStringExtra("url");
        setupToolbar(true, titleMsg);
        progressDialog = new CustomProgress(this);
        initWebView();
    }

    private void initWebView() {
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        //禁止 file URL 跨域访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // These settings change before any page loads, so the first page already runs under
            // them; the setters exist only from API 16, hence the version check.
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        }
        // A null or empty url leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }
}
