package com.Solderia.Fresh.fuc.main.common.draw.memberplan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

/**
 * Connects MemberOfThePlanActivity's annotated fields to views found under a source view and
 * routes clicks on the invite button to the activity's onClick. The constructor fills the four
 * fields and attaches a debouncing listener. unbind clears them and the listener, and it may run
 * only once.
 */
public class MemberOfThePlanActivity_ViewBinding implements Unbinder {
  private MemberOfThePlanActivity target;

  private View inviteButtonView;

  public MemberOfThePlanActivity_ViewBinding(MemberOfThePlanActivity target, View source) {
    this.target = target;

    // These lookups throw when an id is missing or the view has the wrong type, so the layout must
    // hold every id used here.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_back_toolbar_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.member_of_the_plan_btn_invite, "field 'mBtnInvite' and method 'onClick'");
    target.mBtnInvite = Utils.castView(view, R.id.member_of_the_plan_btn_invite, "field 'mBtnInvite'", Button.class);
    // Kept so that unbind can still detach the click listener after the target's field has been
    // cleared.
    inviteButtonView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so one fast double tap opens the invite screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.member_of_plan_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberOfThePlanActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mBtnInvite = null;
    target.imageView = null;

    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
  }
}
