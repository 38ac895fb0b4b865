/*
 * Binds WishListActivity's title TextView from a root view and clears it on unbind. The lookup
 * requires the view to exist, and a second unbind throws IllegalStateException because target is
 * nulled the first time.
 */
package com.Solderia.Fresh.fuc.main.common.draw.wish_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class WishListActivity_ViewBinding implements Unbinder {
    private WishListActivity target;

    public WishListActivity_ViewBinding(WishListActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WishListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
