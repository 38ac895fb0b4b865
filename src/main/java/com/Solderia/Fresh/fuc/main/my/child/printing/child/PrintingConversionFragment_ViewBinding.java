/*
 * Assigns PrintingConversionFragment's RecyclerView field from the inflated view by its id, and
 * clears that field again on unbind.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PrintingConversionFragment_ViewBinding implements Unbinder {
  private PrintingConversionFragment target;

  public PrintingConversionFragment_ViewBinding(PrintingConversionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.printint_conversion_rv_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrintingConversionFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
