package com.Solderia.Fresh.common.weight.smartrefresh_horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;

/**
 * A SmartRefreshLayout pulled sideways: dragging the content right at its start refreshes, dragging it
 * left at its end loads more. It has its own global defaults (set in FreshApplication), apart from the
 * vertical layout's.
 */
public class SmartRefreshHorizontal extends SmartRefreshLayout {

    private static DefaultRefreshInitializer refreshInitializer;
    private static DefaultRefreshHeaderCreator refreshHeaderCreator;
    private static DefaultRefreshFooterCreator refreshFooterCreator;

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs, true, refreshInitializer, refreshHeaderCreator, refreshFooterCreator);
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        refreshInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        refreshHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        refreshFooterCreator = creator;
    }
}
