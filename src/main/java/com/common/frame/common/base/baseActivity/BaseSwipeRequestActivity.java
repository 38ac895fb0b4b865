/*
 * Adds edge swipe-to-go-back to the request activity. The helper is attached at the start of
 * initViews, then the inherited request setup runs. Post-create and destroy are forwarded to the
 * helper after the base handling.
 */
package com.common.frame.common.base.baseActivity;

import android.os.Bundle;

import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;

/**
 * 实现手势返回的Activity基类
 */
public abstract class BaseSwipeRequestActivity<T extends BasePresenter, V extends BaseResponseModel> extends BaseRequestActivity<T, V> {

    @Override
    protected void initViews() {
        // 配置手势返回页面
        SwipeBackHelper.onCreate(this);
        // Gesture sensitivity is 0.5 with a linked previous-page offset of 300, matching the plain
        // swipe-back base.
        SwipeBackPage page = SwipeBackHelper.getCurrentPage(this);
        page.setSwipeBackEnable(true);
        page.setSwipeSensitivity(0.5f);
        page.setSwipeRelateEnable(true);
        page.setSwipeRelateOffset(300);
        super.initViews();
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
