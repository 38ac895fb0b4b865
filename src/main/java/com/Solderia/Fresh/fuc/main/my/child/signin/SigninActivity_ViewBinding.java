/*
 * Wires SigninActivity's views. The constructor finds each required view in the source root by id
 * and type, stores it in the matching field, and gives the link view a DebouncingOnClickListener
 * that forwards clicks to OnClick. unbind may run only once: it nulls the fields and detaches that
 * listener. viewGoUrl is kept here only so the listener can be removed.
 */
package com.Solderia.Fresh.fuc.main.my.child.signin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class SigninActivity_ViewBinding implements Unbinder {
    private SigninActivity target;

    private View viewGoUrl;

    public SigninActivity_ViewBinding(final SigninActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_starttime, "field 'mTvStartTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_describe, "field 'mTvDescribe'", TextView.class);
        target.mTvTitile = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_title, "field 'mTvTitile'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_content, "field 'mTvContent'", TextView.class);
        target.mTvSubheading = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_subheading, "field 'mTvSubheading'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_time, "field 'mTvTime'", TextView.class);
        target.mSignInRv = Utils.findRequiredViewAsType(source, R.id.sing_in_rv, "field 'mSignInRv'", RecyclerView.class);
        // The link view is stored only in this class, not on the activity; its missing-view
        // message names the method it serves.
        view = Utils.findRequiredView(source, R.id.sign_in_tv_go_url, "method 'OnClick'");
        viewGoUrl = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double
        // tap opens the web page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SigninActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvStartTime = null;
        target.mTvStatus = null;
        target.mTvDescribe = null;
        target.mTvTitile = null;
        target.mTvContent = null;
        target.mTvSubheading = null;
        target.mTvTime = null;
        target.mSignInRv = null;

        // Removing the listener drops the anonymous class's hold on the activity it captured.
        viewGoUrl.setOnClickListener(null);
        viewGoUrl = null;
    }
}
