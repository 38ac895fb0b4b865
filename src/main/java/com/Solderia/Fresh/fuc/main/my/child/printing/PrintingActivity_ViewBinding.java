/*
 * Fills PrintingActivity's five view fields from a layout root and clears them again. The
 * constructor looks each id up with Utils.findRequiredViewAsType, which fails with an exception
 * naming the field if the view is missing or of the wrong type. unbind nulls the same fields and
 * drops the target, so calling it twice throws.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.viewpage.ViewPagerTitle;

public class PrintingActivity_ViewBinding implements Unbinder {
    private PrintingActivity target;

    /**
     * source is the view tree searched for every id; all five lookups happen at construction.
     */
    public PrintingActivity_ViewBinding(PrintingActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.mIvHeadUrl = Utils.findRequiredViewAsType(source, R.id.activity_iv_printing_head_url, "field 'mIvHeadUrl'", ImageView.class);
        target.mTvPrintingTitle = Utils.findRequiredViewAsType(source, R.id.activity_iv_printing_titile_content, "field 'mTvPrintingTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.printing_viewpager, "field 'mViewPager'", ViewPager.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.my_printing_tab_strip, "field 'pagerTitle'", ViewPagerTitle.class);
    }

    @Override
    public void unbind() {
        PrintingActivity target = this.target;
        // The target is nulled right after this check, so a second unbind is refused here instead
        // of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvHeadUrl = null;
        target.mTvPrintingTitle = null;
        target.mViewPager = null;
        target.pagerTitle = null;
    }
}
