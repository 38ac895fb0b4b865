/*
 * Wires ProductTypeDetailsActivity to its layout. It looks up the title, product list, collect
 * image, drawer and add button by id into the activity's fields, and it sends taps on the collect,
 * add and share views to the activity's single onClick through debouncing listeners. A missing id
 * or a view of the wrong type makes the constructor throw with a message naming the field. unbind
 * undoes both halves and may run only once.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class ProductTypeDetailsActivity_ViewBinding implements Unbinder {
    private ProductTypeDetailsActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners; the share view has
     * no activity field of its own.
     */
    private View viewCollect;

    private View viewAdd;

    private View viewShare;

    public ProductTypeDetailsActivity_ViewBinding(final ProductTypeDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.product_type_details_rv, "field 'mRvProduct'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.product_details_iv_product_collect, "field 'mIvCollect' and method 'onClick'");
        target.mIvCollect = Utils.castView(view, R.id.product_details_iv_product_collect, "field 'mIvCollect'", ImageView.class);
        viewCollect = view;
        // DebouncingOnClickListener drops taps that come in too quickly after one another, so
        // rapid repeat taps do not each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.product_details_btn_add_choose, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = Utils.castView(view, R.id.product_details_btn_add_choose, "field 'mBtnAdd'", Button.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_details_iv_product_share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductTypeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // touching the views again.
        this.target = null;

        target.mTvTitle = null;
        target.mRvProduct = null;
        target.mIvCollect = null;
        target.drawer = null;
        target.mBtnAdd = null;

        // Removing the listeners drops the anonymous classes' hold on the activity through target.
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
