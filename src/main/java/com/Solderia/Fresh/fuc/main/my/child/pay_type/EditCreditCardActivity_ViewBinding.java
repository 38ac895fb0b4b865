/*
 * Butter Knife binder for EditCreditCardActivity: the constructor looks up the back icon, the
 * title and the list by id and assigns them to the activity's fields, and unbind clears them; the
 * back icon is also kept in backView so its click listener can be detached later.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class EditCreditCardActivity_ViewBinding implements Unbinder {

    private EditCreditCardActivity target;
    private View backView;

    public EditCreditCardActivity_ViewBinding(final EditCreditCardActivity target, View view) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id; the quoted text names the field and
        // method in that error.
        View mIvBackView = Utils.findRequiredView(view, R.id.iv_activity_back_toolbar_back, "field 'mIvBack' and method 'OnClick'");
        target.mIvBack = Utils.castView(mIvBackView, R.id.iv_activity_back_toolbar_back, "field 'mIvBack'", ImageView.class);
        backView = mIvBackView;
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled, then forwards the click to the activity's OnClick.
        mIvBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });


        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.mRvCreditCard = Utils.findRequiredViewAsType(view, R.id.edit_credit_card_rv, "field 'mRvCreditCard'", RecyclerView.class);

    }

    @Override
    public void unbind() {

        EditCreditCardActivity target = this.target;

        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRvCreditCard = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
