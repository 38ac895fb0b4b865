/*
 * Assigns PrintingListFragment's six annotated view fields from the inflated view by their ids,
 * and nulls them all on unbind. Each lookup uses the required-view helper with the field name as
 * its description, and the id checked in each lookup must match the one in the fragment's
 * annotation.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PrintingListFragment_ViewBinding implements Unbinder {
  private PrintingListFragment target;

  public PrintingListFragment_ViewBinding(PrintingListFragment target, View source) {
    this.target = target;

    // The grid and the button list are bound first; the four terms-section views follow.
    target.mRvPrintingList = Utils.findRequiredViewAsType(source, R.id.printing_fragment_rv, "field 'mRvPrintingList'", RecyclerView.class);
    target.mRvPrintingListBtn = Utils.findRequiredViewAsType(source, R.id.printing_fragment_rv_btn, "field 'mRvPrintingListBtn'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.printing_fragment_tv_hint_content, "field 'mTvHint'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.printing_fragment_tv_hint_title, "field 'mTvTitle'", TextView.class);
    target.mTvConversionHint = Utils.findRequiredViewAsType(source, R.id.printing_fragment_tv_hint, "field 'mTvConversionHint'", TextView.class);
    target.mLlTail = Utils.findRequiredViewAsType(source, R.id.printing_fragment_ll_tail, "field 'mLlTail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrintingListFragment target = this.target;
    // The target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so any later use of them
    // in the fragment finds null.
    target.mRvPrintingList = null;
    target.mRvPrintingListBtn = null;
    target.mTvHint = null;
    target.mTvTitle = null;
    target.mTvConversionHint = null;
    target.mLlTail = null;
  }
}
