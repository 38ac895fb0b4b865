/*
 * Runs Retrofit-backed RxJava requests and moves a BaseView through its loading, content and error
 * states. A subclass builds an Observable and passes it to an execute overload. execute checks
 * view.canRequest, shows loading according to ProgressStyle, subscribes on the io scheduler and
 * delivers results on the Android main thread. Each response goes through dispatchResult to
 * handleResponse, which compares the response code with the application's custom config and then
 * calls either the abstract onSuccess or handleFailure; null items and stream errors go to
 * hideLoading instead. setView must be called before execute, and dispose cancels the
 * subscriptions kept in the shared disposables list.
 */
package com.common.frame.common.base.basePresenter;

import android.text.TextUtils;
import android.util.Log;

import com.common.frame.common.FrameApplication;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.baseView.BaseView;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 *
 * Presenter基类，请求以及接口返回处理
 */

public abstract class BasePresenter {

    /**
     * Set through setView. Every execute path and callback dereferences it, so it must be non-null
     * before the first request.
     */
    protected BaseView view;
    /**
     * Filled during construction by the network component's injectPresenter call.
     */
    @Inject
    protected Retrofit retrofit;

    /**
     * Called only when handleResponse judges the code successful, after showFirstResult has
     * already cleared any first-load loading state.
     */
    protected abstract void onSuccess(BaseResponseModel t, ProgressStyle progressStyle, final RequestMode requestMode);

    /**
     * 请求属性
     */
    public enum ProgressStyle {
        VIEW,             //列表
        PROGRESS,         //弹窗
        NONE              //无loading
    }

    /**
     * 请求方式
     */
    public enum RequestMode {
        FIRST,            //第一次请求
        REFRESH,          //下拉刷新
        LOADMORE          //上拉加载更多
    }

    /**
     * 构造函数
     */
    public BasePresenter() {
        // Injection runs in the base constructor, so the injected fields are set before any
        // subclass constructor body runs.
        FrameApplication.getInstance().getNetworkComponent().injectPresenter(this);
    }

    /**
     * Holds subscriptions from execute calls that have addToDisposables true. Entries are never
     * removed, so dispose walks every subscription ever added.
     */
    private ArrayList<Disposable> disposables = new ArrayList<>();


    protected RequestBody toRequestBody(Map<String, Object> jsonMap) {
        // Serializes the map with a new Gson into a JSON body, for endpoints that take a
        // RequestBody.
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonMap));
    }

    /**
     * 接口请求成功，统一处理公共方法，具体不同的业务逻辑由继承的类继续进行操作
     *
     * @param o
     * @param progressStyle
     * @param requestMode
     */
    private void dispatchResult(ProgressStyle progressStyle, BaseResponseModel o, boolean checkCode, RequestMode requestMode, String token) {
        // onRequestEnd runs before result handling, so the view sees the request end for
        // successful and failed codes alike.
        view.onRequestEnd();
        handleResponse(o, requestMode, checkCode, progressStyle, token);
    }

    /**
     * 判断是否显示界面首次请求成功展示
     *
     * @param checkCode
     * @param requestMode
     * @param progressStyle
     */
    protected void showFirstResult(boolean checkCode, RequestMode requestMode, ProgressStyle progressStyle) {
        // Only a first load with code checking on clears its loading state here. REFRESH, LOADMORE
        // and the NONE style leave the view untouched.
        if (checkCode && requestMode == RequestMode.FIRST) {
            if (progressStyle == ProgressStyle.VIEW) {
                view.showContentView();
            } else if (progressStyle == ProgressStyle.PROGRESS) {
                view.hideProgressLoading();
            }
        }
    }


    /**
     * 根据返回码判断请求是否成功并分发处理
     */
    protected void handleResponse(BaseResponseModel o, RequestMode requestMode, boolean checkCode, ProgressStyle progressStyle, String token) {
        // A String or Integer code counts as success only if it equals getCustomConfig() of the
        // same type, and a Boolean code is used as it is. For example, code 200 with config 200
        // succeeds, but code "200" with config 200 fails because the types differ.
        boolean codeSuccess = false;
        if (o.getCode() instanceof String && FrameApplication.getInstance().getCustomConfig() instanceof String) {
            if (FrameApplication.getInstance().getCustomConfig().equals(o.getCode())) {
                codeSuccess = true;
            }
        } else if (o.getCode() instanceof Boolean) {
            codeSuccess = (Boolean) o.getCode();
        } else if (o.getCode() instanceof Integer && FrameApplication.getInstance().getCustomConfig() instanceof Integer) {
            if (FrameApplication.getInstance().getCustomConfig().equals(o.getCode())) {
                codeSuccess = true;
            }
        }
        if (codeSuccess) {
            showFirstResult(checkCode, requestMode, progressStyle);
            onSuccess(o, progressStyle, requestMode);
        } else {
            //请求被取消或者异地登陆被强制下线
            if (FrameApplication.getInstance().getAppTag().equalsIgnoreCase(o.getTokenOutCode())) {
                // A token-out code that matches the app tag, ignoring case, triggers onTokenOut,
                // and the normal failure path still runs after it.
                view.onTokenOut();
            }
            handleFailure(o, requestMode, progressStyle, token);
        }
    }

    /**
     * 处理成功码但是code对应提示异常
     *
     * @param o
     * @param requestMode
     * @param progressStyle
     * @param token
     */
    protected void handleFailure(BaseResponseModel o, RequestMode requestMode, ProgressStyle progressStyle, String token) {
        // On a first load the failure UI follows ProgressStyle and suppresses messages on
        // token-out. A refresh shows the error view, and a load-more reports onLoadMoreFailed.
        if (requestMode == RequestMode.FIRST) {
            if (progressStyle == ProgressStyle.VIEW) {
                // On token-out the content view is shown instead of the error view, and onTokenOut
                // has already been called.
                if (FrameApplication.getInstance().getAppTag().equalsIgnoreCase(o.getTokenOutCode())) {
                    view.showContentView();
                } else {
                    view.showViewError();
                }
            } else if (progressStyle == ProgressStyle.PROGRESS) {
                view.hideProgressLoading();
                if (!FrameApplication.getInstance().getAppTag().equalsIgnoreCase(o.getTokenOutCode())) {
                    view.showProgressError(o.getMessage(), token);
                }
            } else {
                if (!FrameApplication.getInstance().getAppTag().equalsIgnoreCase(o.getTokenOutCode())) {
                    view.showMessageError(o.getMessage(), token);
                }
            }
        } else if (requestMode == RequestMode.REFRESH) {
            view.showViewError();
        } else if (requestMode == RequestMode.LOADMORE) {
            view.onLoadMoreFailed();
        }
    }

    public void setView(BaseView view) {
        this.view = view;
    }

    /**
     * 同步处理接口进度
     *
     * @param progressStyle
     * @param isRequest
     */
    private void showLoading(ProgressStyle progressStyle, boolean isRequest) {
        // When isRequest is false nothing is shown, and the onProgressNone hook is not called
        // either.
        if (isRequest)
            if (progressStyle == ProgressStyle.VIEW) {
                view.showViewLoading();
            } else if (progressStyle == ProgressStyle.PROGRESS) {
                view.showProgressLoading();
            } else {
                // The NONE style hands control to the subclass hook, which is empty by default.
                onProgressNone();
            }
    }

    /**
     * 没有固定的样式扩展实现
     */
    protected void onProgressNone() {

    }

    /**
     * 接口请求错误或者数据错误或逻辑错误处理
     *
     * @param progressStyle
     * @param requestMode
     * @param checkCode
     * @param token
     */
    protected void hideLoading(ProgressStyle progressStyle, RequestMode requestMode, boolean checkCode, String token) {
        // Used for stream errors, null responses and refused requests. Unlike dispatchResult, it
        // calls onRequestEnd last.
        if (requestMode == RequestMode.FIRST) {
            if (progressStyle == ProgressStyle.VIEW) {
                view.showViewError();
            } else if (progressStyle == ProgressStyle.PROGRESS) {
                // Within this class checkCode is false only on the canRequest refusal path, where
                // showProgressLoading was never called.
                if (checkCode) {
                    view.hideProgressLoading();
                }
                view.onProgressRequestFailed();
            } else {
                view.onRequestFailed();
            }
        } else if (requestMode == RequestMode.REFRESH) {
            view.showViewError();
        } else if (requestMode == RequestMode.LOADMORE) {
            view.onLoadMoreFailed();
        }
        view.onRequestEnd();
    }


    protected void execute(ProgressStyle progressStyle, Observable observable, RequestMode requestMode) {
        // Defaults: show loading, check the code, track the subscription, and pass no token.
        this.execute(progressStyle, true, true, observable, requestMode, true, null);
    }

    protected void execute(ProgressStyle progressStyle, Observable observable, RequestMode requestMode, String token) {
        this.execute(progressStyle, true, true, observable, requestMode, true, token);
    }

    protected void execute(ProgressStyle progressStyle, boolean isRequest, boolean checkCode, Observable observable, RequestMode requestMode) {
        this.execute(progressStyle, isRequest, checkCode, observable, requestMode, true, null);
    }


    /**
     * @param progressStyle
     * @param isRequest
     * @param checkCode
     * @param observable
     * @param requestMode
     * @param addToDisposables
     */
    protected void execute(final ProgressStyle progressStyle, final boolean isRequest, final boolean checkCode, Observable observable, final RequestMode requestMode, final boolean addToDisposables, final String token) {
        // onProgressRequestStart fires before canRequest is checked. A refused PROGRESS request
        // therefore still gets it, followed by onProgressRequestFailed from hideLoading.
        if (ProgressStyle.PROGRESS == progressStyle && isRequest) {
            view.onProgressRequestStart();
        }
        if (view.canRequest()) {
            // The null check sits inside the canRequest branch, so a null Observable throws only
            // when the view allows the request.
            if (observable == null) {
                throw new IllegalArgumentException("no Observable");
            }
            showLoading(progressStyle, isRequest);
            // Work runs on the io scheduler, and the callbacks that touch the view arrive on the
            // main thread.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponseModel>() {
                        @Override
                        public void onComplete() {
                            Log.d("BasePresenter", "s");
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // With addToDisposables false the subscription is not tracked, and
                            // dispose cannot cancel it.
                            if (addToDisposables) {
                                disposables.add(disposable);
                            }
                        }

                        @Override
                        public void onNext(BaseResponseModel o) {
                            // A null item goes down the error path, with checkCode forced to true.
                            if (o == null) {
                                Log.d("BasePresenter", "o is null");
                                hideLoading(progressStyle, requestMode, true, token);
                            } else {
                                Log.d("BasePresenter", "success");
                                dispatchResult(progressStyle, o, checkCode, requestMode, token);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e("BasePresenter", e.getMessage());
                            }
                            hideLoading(progressStyle, requestMode, true, token);
                        }
                    });
        } else {
            // A refused request passes checkCode false, so hideLoading does not hide a progress
            // dialog that showLoading never opened.
            hideLoading(progressStyle, requestMode, false, token);
        }
    }


    /**
     * Call when the view goes away so that pending callbacks stop reaching it. The list is not
     * cleared, so later calls just skip the entries already disposed.
     */
    public void dispose() {

        if (disposables != null && disposables.size() > 0) {
            for (Disposable disposable : disposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

}
