// Stand-in for SmartRefreshLayout 1.x's RefreshFooterWrapper: any view used as a footer.
package com.scwang.smartrefresh.layout.impl;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class RefreshFooterWrapper extends FrameLayout implements RefreshFooter {

    public RefreshFooterWrapper(View wrappedView) {
        super(wrappedView.getContext());
        addView(wrappedView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
