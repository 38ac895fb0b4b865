/*
 * Looks up the title, the product list and the price CheckBox by id into the fragment's fields,
 * throwing with the field name if a view is missing or of the wrong type; unbind sets those fields
 * back to null.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class ProductTypeListFragment_ViewBinding implements Unbinder {
    private ProductTypeListFragment target;

    public ProductTypeListFragment_ViewBinding(ProductTypeListFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.product_type_activity_tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvProductType = Utils.findRequiredViewAsType(source, R.id.product_type_rv, "field 'mRvProductType'", RecyclerView.class);
        target.priceBx = Utils.findRequiredViewAsType(source, R.id.product_type_activity_tv_the_price, "field 'priceBx'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ProductTypeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw IllegalStateException rather than
        // run twice.
        this.target = null;

        target.mTvTitle = null;
        target.mRvProductType = null;
        target.priceBx = null;
    }
}
