/*
 * ButterKnife binding for MessageDetailActivity: the constructor looks up the icon, title, content
 * and back-title views in the inflated layout, stores them in the activity's fields, and routes
 * icon clicks to onViewClicked through a debouncing listener. unbind reverses this by clearing
 * each field and the listener, and it may be called only once.
 */
package com.Solderia.Fresh.fuc.main.common.message.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    private View iconView;

    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // The icon view is also kept in iconView so that unbind can detach its listener after the
        // activity field has been cleared.
        view = Utils.findRequiredView(source, R.id.iv_activity_message_detail_icon, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_activity_message_detail_icon, "field 'ivIcon'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_message_detail_title, "field 'tTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_message_detail_content, "field 'tvContent'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // target is nulled right after this check, which is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tTitle = null;
        target.tvContent = null;
        target.mTvTitle = null;

        iconView.setOnClickListener(null);
        iconView = null;
    }
}
