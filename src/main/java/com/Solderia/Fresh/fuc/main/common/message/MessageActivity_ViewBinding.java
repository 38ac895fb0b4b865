/*
 * Binds the title TextView of MessageActivity from the given view and clears it on unbind.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
