/*
 * Binds a HouseSearchActivity to its layout: the constructor finds the result list, the cancel
 * text and the search input in the source root, assigns them to the activity's fields and sends
 * debounced cancel clicks to the activity's onClick. unbind nulls those fields, detaches the
 * listener and throws if it is called again.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class HouseSearchActivity_ViewBinding implements Unbinder {
  private HouseSearchActivity target;

  /**
   * Kept so unbind can still remove the cancel listener after the activity field is nulled; the
   * listener holds the activity until then.
   */
  private View viewCancel;

  public HouseSearchActivity_ViewBinding(final HouseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.house_search_rv, "field 'mRvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.search_tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.house_search_tv_content, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    HouseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearch = null;
    target.mTvCancel = null;
    target.mEtSearch = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
