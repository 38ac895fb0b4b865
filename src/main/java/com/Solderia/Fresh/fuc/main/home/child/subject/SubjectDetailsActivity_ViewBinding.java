/*
 * Finds SubjectDetailsActivity's title TextView in the given root view and stores it in the
 * activity's field. unbind clears both that field and the target, so calling unbind a second time
 * throws IllegalStateException.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class SubjectDetailsActivity_ViewBinding implements Unbinder {
    private SubjectDetailsActivity target;

    public SubjectDetailsActivity_ViewBinding(SubjectDetailsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view is not a
        // TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SubjectDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
