/*
 * Finds SubjectListActivity's title TextView and RecyclerView in the given root view and stores
 * them in the activity's fields. unbind clears both fields and the target, so calling unbind a
 * second time throws IllegalStateException.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class SubjectListActivity_ViewBinding implements Unbinder {
    private SubjectListActivity target;

    public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        // findRequiredViewAsType throws when subject_rv is absent from source or is not a
        // RecyclerView.
        target.mRvSubject = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'mRvSubject'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubjectListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvSubject = null;
    }
}
