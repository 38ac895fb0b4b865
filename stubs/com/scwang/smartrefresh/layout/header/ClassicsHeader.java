// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a small spinner.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Spinner only; the library's adds an arrow and status text.
 */
public class ClassicsHeader extends ProgressBar implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context, null, android.R.attr.progressBarStyleSmall);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public View getView() {
        return this;
    }
}
