/*
 * Connects SignActivity's image field and cancel click to the views in the given source. unbind
 * clears both and may run only once.
 */
package com.Solderia.Fresh.common.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    private View cancelView;

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.activity_toast_sign_imageView, "field 'mImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_toast_sign_cancel, "method 'onViewClicked'");
        cancelView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        // A second unbind throws because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;

        // The listener is removed so the view no longer references the activity after unbinding.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
