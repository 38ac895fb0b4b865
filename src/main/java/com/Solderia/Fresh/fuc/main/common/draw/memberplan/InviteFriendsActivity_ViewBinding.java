/*
 * Connects InviteFriendsActivity's annotated fields to views found under a source view and routes
 * clicks on the invite button to the activity's onClick. The constructor fills each field and
 * attaches a debouncing listener. unbind clears the fields and the listener, and it may run only
 * once.
 */
package com.Solderia.Fresh.fuc.main.common.draw.memberplan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View goButtonView;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw when an id is missing or the view has the wrong type, so the
    // layout must contain all four ids.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_back_toolbar_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.invite_friends_btn_go, "field 'mBtnGo' and method 'onClick'");
    target.mBtnGo = Utils.castView(view, R.id.invite_friends_btn_go, "field 'mBtnGo'", Button.class);
    // Kept so that unbind can still detach the listener after the target's field has been cleared.
    goButtonView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mBtnGo = null;
    target.drawer = null;

    goButtonView.setOnClickListener(null);
    goButtonView = null;
  }
}
