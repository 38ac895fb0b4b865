/*
 * Callbacks a screen implements so BasePresenter can drive a request: a gate before it starts,
 * progress or in-view loading, error, token-expiry, empty and success outcomes, and the context to
 * use.
 */
package com.common.frame.common.base.baseView;

import android.content.Context;

import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * 请求界面回调，由BasePresenter调用
 */
public interface BaseView<T extends BaseResponseModel> {

    boolean canRequest();

    void onProgressRequestStart();

    void showProgressLoading();

    void hideProgressLoading();

    void showViewLoading();

    void showContentView();

    void showViewError();

    void showProgressError(String msg, String token);

    void showMessageError(String msg, String token);

    void onProgressRequestFailed();

    void onRequestFailed();

    /**
     * onLoadMoreFailed and onEmpty have empty defaults, so implementers override them only when
     * needed.
     */
    default void onLoadMoreFailed() {
    }

    void onRequestEnd();

    void onTokenOut();

    void onRequestSuccess(T t, BasePresenter.RequestMode requestMode);

    default void onEmpty() {
    }

    Context getActivityContext();
}
