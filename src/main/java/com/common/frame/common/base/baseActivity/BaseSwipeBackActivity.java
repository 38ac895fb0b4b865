/*
 * Enables edge swipe-to-go-back for a plain base activity by attaching the helper in initViews and
 * forwarding post-create and destroy to it.
 */
package com.common.frame.common.base.baseActivity;

import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;

/**
 * 实现手势返回的Activity基类,可根据需求集成
 */
public abstract class BaseSwipeBackActivity  extends BaseActivity {

    @Override
    protected void initViews() {
        // 配置手势返回页面
        SwipeBackHelper.onCreate(this);
        // Sensitivity 0.5 and a linked previous-page offset of 300 configure the gesture;
        // super.initViews is not called, and the base version is empty.
        SwipeBackPage page = SwipeBackHelper.getCurrentPage(this);
        page.setSwipeBackEnable(true);
        page.setSwipeSensitivity(0.5f);
        page.setSwipeRelateEnable(true);
        page.setSwipeRelateOffset(300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

}
