/*
 * Extends the base activity with a presenter created reflectively from the first type argument, a
 * progress dialog, a refresh layout, and a helper that swaps the root view between loading, error
 * and content states. The presenter drives the UI through the BaseView callbacks. Setup happens in
 * initViews, which runs after the content is set, so subclasses that override it must call super
 * for the presenter and helpers to exist.
 */
package com.common.frame.common.base.baseActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.frame.R;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.base.baseView.BaseView;
import com.common.frame.common.loading.VaryViewHelperController;
import com.common.frame.common.utils.SpCacheUtil;
import com.common.frame.common.weight.CustomProgress;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求网络Activity基类
 */
public abstract class BaseRequestActivity<T extends BasePresenter, V extends BaseResponseModel> extends BaseActivity implements BaseView<V> {
    protected T presenter;
    protected View rootView;
    protected SwipeRefreshLayout refreshLayout;
    protected CustomProgress progressDialog;
    protected SpCacheUtil.Builder spCacheBuilder;

    protected VaryViewHelperController varyViewHelper;


    private T createPresenter() {
        // Works only when the runtime class's direct superclass is parameterized with a concrete
        // presenter class first, e.g. class Foo extends BaseRequestActivity<FooPresenter,
        // FooModel>. A non-generic superclass yields null. The presenter class needs an accessible
        // no-argument constructor; otherwise the exception is printed and null is returned.
        Type superType = getClass().getGenericSuperclass();
        if (superType == null) return null;
        if (superType instanceof ParameterizedType) {
            Class<?> presenterClazz = (Class<?>) ((ParameterizedType) superType).getActualTypeArguments()[0];
            try {
                T presenter = (T) presenterClazz.newInstance();
                presenter.setView(this);
                return presenter;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void initViews() {
        rootView = findViewById(R.id.frame_root_view);
        refreshLayout = findViewById(R.id.frame_refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.frame_blue_color);
        }
        // Loading and error state views are only available when the layout has the root view id.
        if (rootView != null) {
            varyViewHelper = new VaryViewHelperController(rootView);
        }
        presenter = createPresenter();
        SpCacheUtil.Builder spCacheBuilder = new SpCacheUtil.Builder();
        spCacheBuilder.setContext(this);
        this.spCacheBuilder = spCacheBuilder;
    }

    public Context getActivityContext(){
        return this;
    }

    // 自定义错误视图，返回null时使用默认错误视图
    protected View getCustomErrorView(){
        return null;
    }

    @Override
    public boolean canRequest() {
        // Reports availability of the active network; no active network means false.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        assert cm != null;
        NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
        return netWorkInfo != null && netWorkInfo.isAvailable();
    }

    @Override
    public void showProgressError(String errorMsg, String errorCode) {
        showToast(errorMsg);
    }

    @Override
    public void showMessageError(String errorMsg, String errorCode) {
        showToast(errorMsg);
    }

    // 自定义加载视图，返回null时使用默认加载视图
    protected View getCustomLoadingView(){
        return null;
    }

    private void onRetryClick(View v) {
        // Retry from the default error view calls onRetry only when a presenter exists.
        if (presenter != null) {
            onRetry();
        }
    }

    protected void onRetry(){

    }


    @Override
    public void onProgressRequestStart() {
        // Only creates the dialog; showProgressLoading displays it.
        if (progressDialog == null) {
            progressDialog = new CustomProgress(this);
        }
    }

    @Override
    public void showViewError() {
        // Without a root view the error falls back to a toast. Otherwise the default error view
        // with a retry action is used, unless a custom error view is supplied; that view is
        // requested twice and should be the same each time.
        if (varyViewHelper == null) {
            showToast(getString(R.string.frame_view_net_error));
            return;
        }
        if (getCustomErrorView() == null) {
            varyViewHelper.showError(this::onRetryClick);
        } else {
            varyViewHelper.showContentView(getCustomErrorView());
        }
    }

    @Override
    public void showProgressLoading() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show(getString(R.string.frame_request_loading), false, null);
        }
    }

    @Override
    public void hideProgressLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onProgressRequestFailed() {
        showToast(getString(R.string.frame_view_net_error));
    }

    @Override
    public void onRequestFailed() {
        showToast(getString(R.string.frame_view_net_error));
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showViewLoading() {
        if (varyViewHelper != null) {
            // A custom loading view replaces the default one; nothing happens without a root view.
            if (getCustomLoadingView() == null) {
                varyViewHelper.showLoading();
            } else {
                varyViewHelper.showView(getCustomLoadingView());
            }
        }
    }

    @Override
    public synchronized void onTokenOut() {
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void onRequestEnd() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Base cleanup runs first, then the presenter is disposed and any dialogs are dismissed.
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(permissionManager != null){
            permissionManager.dismissDialog();
        }
    }

    @Override
    public void showContentView() {
        if (varyViewHelper != null){
            varyViewHelper.restore();
        }
    }
}
