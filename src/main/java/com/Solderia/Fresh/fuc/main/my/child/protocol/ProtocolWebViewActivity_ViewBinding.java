/*
 * Connects ProtocolWebViewActivity's mWebView field to the R.id.webView view in the given root,
 * failing if that view is missing or of another type. unbind clears the field again.
 */
package com.Solderia.Fresh.fuc.main.my.child.protocol;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ProtocolWebViewActivity_ViewBinding implements Unbinder {
    private ProtocolWebViewActivity target;

    public ProtocolWebViewActivity_ViewBinding(ProtocolWebViewActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        ProtocolWebViewActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
