/*
 * Base fragment that acts as the view for a presenter chosen from its first generic argument.
 * onCreateView inflates the layout once, looks up optional frame views by fixed ids, builds the
 * presenter, then calls the subclass hooks findViews, initData, initView and initListeners in that
 * order before wiring keyboard-hiding touches and bus registration. The BaseView callbacks turn
 * request events into toasts, a loading dialog, the loading, error and content states of
 * varyViewHelper, and the end of the pull-to-refresh spinner. onAttach must run first, since
 * activity backs the cache builder, the dialog and system services. onDestroy releases the
 * binding, dialog and presenter and unregisters from the bus.
 */
package com.common.frame.common.base.baseFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.frame.R;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.base.baseView.BaseView;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.loading.VaryViewHelperController;
import com.common.frame.common.manager.PermissionManager;
import com.common.frame.common.utils.SpCacheUtil;
import com.common.frame.common.weight.CustomProgress;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description: Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter, K extends BaseResponseModel> extends Fragment implements BaseView<K> {

    protected Toolbar toolbar;
    protected Activity activity;
    /**
     * Built by createPresenter through reflection; null when the first type argument cannot be
     * instantiated, which is why callbacks check it before use.
     */
    protected T presenter;
    private Unbinder unbinder;
    protected PermissionManager permissionManager;
    /**
     * Created by onProgressRequestStart; until that has run, showProgressLoading shows nothing.
     */
    protected CustomProgress loadingProgress;
    /**
     * Exists only when the layout contains frame_root_view; methods that use it either do nothing
     * or fall back to a toast without it.
     */
    protected VaryViewHelperController varyViewHelper;
    protected View rootView;
    protected View frameRootView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected SpCacheUtil.Builder cacheBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so binding, presenter creation and the
        // init hooks run once per fragment instance. Later calls only detach the cached view from
        // its old parent, because a view can have just one parent and returning it while still
        // attached would fail when it is added again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            frameRootView = rootView.findViewById(R.id.frame_root_view);
            toolbar = rootView.findViewById(R.id.frame_toolbar);
            SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
            // activity is already set here because onAttach runs before onCreateView.
            builder.setContext(activity);
            cacheBuilder = builder;
            swipeRefreshLayout = rootView.findViewById(R.id.frame_refreshLayout);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setColorSchemeResources(R.color.frame_blue_color);
            }
            permissionManager = new PermissionManager(this);
            if (frameRootView != null) {
                varyViewHelper = new VaryViewHelperController(frameRootView);
            }
            // The presenter is created before the hooks, so initData and the later hooks can
            // already call it.
            presenter = createPresenter();
            findViews();
            initData(savedInstanceState);
            initView();
            initListeners();
            // Runs after the hooks, so getTouchTarget can return a view that they looked up.
            setTouchListener(getTouchTarget());
            registerBusAsync();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    /**
     * 初始化Views
     */
    protected void findViews() {

    }

    protected abstract void initData(Bundle savedInstanceState);

    protected void initView() {

    }

    protected void initListeners() {

    }

    /**
     * 注册事件总线
     * <p>
     * {@link AppBus}
     */
    @SuppressLint("CheckResult")
    private void registerBusAsync() {
        // The reflective method scan runs on an io thread, and registration happens on the main
        // thread. A fragment without any @Subscribe method is never registered.
        Observable.create((ObservableOnSubscribe<Boolean>) this::emitSubscriberFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::registerBus);
    }

    /**
     * 注销事件总线
     * {@link AppBus}
     */
    @SuppressLint("CheckResult")
    private void unregisterBusAsync() {
        // Repeats the same scan at destroy time, so unregister is attempted only for fragments
        // that the scan marks as subscribers.
        Observable.create((ObservableOnSubscribe<Boolean>) this::emitSubscriberFlagAsync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::unregisterBus);
    }

    /**
     * 点击事件分发处理
     *
     * @param v     触摸事件View
     * @param event 触摸事件
     * @return 始终为false，不消费事件
     */
    private boolean onViewTouch(View v, MotionEvent event) {
        hideSoftInput();
        // Returning false leaves the touch unconsumed, so the target view still receives its own
        // clicks and scrolls.
        return false;
    }

    private boolean onViewTouchEvent(View v, MotionEvent event) {
        hideSoftInput();
        return false;
    }

    /**
     * 是否有订阅事件
     */
    private boolean hasSubscribeMethod() {
        // getDeclaredMethods sees only methods declared on the runtime class itself, so @Subscribe
        // methods declared in an intermediate superclass do not make this return true.
        Method[] methods = getClass().getDeclaredMethods();
        for (Method method : methods) {
            Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
            if (subscribeAnnotation != null) {
                return true;
            }
        }
        return false;
    }

    private void emitSubscriberFlag(ObservableEmitter<Boolean> emitter) {
        emitter.onNext(hasSubscribeMethod());
    }

    private void emitSubscriberFlagAsync(ObservableEmitter<Boolean> emitter) {
        emitter.onNext(hasSubscribeMethod());

    }

    private void registerBus(boolean isRegister) {
        if (isRegister) {
            AppBus.getInstance().register(this);
        }
    }

    private void unregisterBus(boolean isRegister) {
        if (isRegister) {
            AppBus.getInstance().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The manager sees the result first, with activity as its context, and the default handler
        // sees it afterwards.
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 触摸区域，用来隐藏软键盘
     */
    public Object getTouchTarget() {
        // Override to return either a View or an Integer view id. Any other value, including this
        // default null, installs no listener.
        return null;
    }

    /**
     * 重试
     */
    protected void onRetry() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * 设置触摸区域
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void setTouchListener(Object target) {
        if (target != null) {
            View targetView;
            View.OnTouchListener onTouchListener;
            if (target instanceof View) {
                targetView = (View) target;
                onTouchListener = this::onViewTouchEvent;
            } else if (target instanceof Integer) {
                // An id is looked up inside rootView, so it must belong to this fragment's own
                // layout.
                targetView = rootView.findViewById((int) target);
                onTouchListener = this::onViewTouch;
            } else {
                return;
            }
            targetView.setOnTouchListener(onTouchListener);
        }
    }

    @Override
    public void showMessageError(String message, String messageDetail) {
        showToast(message);
    }

    @Override
    public void showProgressError(String error, String responseBodyString) {
        showToast(error);
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressRequestStart() {
        if (loadingProgress == null) {
            // This only creates the dialog once; showProgressLoading is what displays it.
            loadingProgress = new CustomProgress(activity);
        }
    }

    /**
     * 释放绑定、弹窗与Presenter，并注销事件总线
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound first, then the dialog is closed, then the presenter is disposed; bus
        // unregistration finishes later on the main thread.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (loadingProgress != null) {
            loadingProgress.dismiss();
        }
        if (presenter != null) {
            presenter.dispose();
        }
        unregisterBusAsync();
    }

    @Override
    public void onProgressRequestFailed() {
        showToast(getString(R.string.frame_view_net_error));
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showViewLoading() {
        if (varyViewHelper != null) {
            varyViewHelper.showLoading();
        }
    }

    @Override
    public synchronized void onTokenOut() {
        // The presenter is disposed but the field keeps its reference, so onRetryClick still
        // reaches onRetry afterwards.
        if (presenter != null) {
            presenter.dispose();
        }
    }

    /**
     * 隐藏下拉刷新
     */
    @Override
    public void onRequestEnd() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 判断网络是否连接
     *
     * @return 网络是否连接
     */
    @Override
    public boolean canRequest() {
        // Reachability is judged only by whether an active network exists and reports itself
        // available; no request is sent.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connectivity != null;
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * 隐藏加载弹窗
     */
    @Override
    public void hideProgressLoading() {
        if (loadingProgress != null) {
            loadingProgress.dismiss();
        }
    }

    /**
     * 提示网络错误
     */
    @Override
    public void onRequestFailed() {
        showToast(getString(R.string.frame_view_net_error));
    }

    /**
     * 设置{@link #varyViewHelper}错误界面
     */
    @Override
    public void showViewError() {
        if (varyViewHelper != null) {
            // With the helper, the error state offers a retry that goes through onRetryClick;
            // without it the error falls back to a toast.
            varyViewHelper.showError(this::onRetryClick);
        } else {
            showToast(getString(R.string.frame_view_net_error));
        }
    }

    /**
     * 点击重试
     */
    private void onRetryClick(View view) {
        // onRetry runs only when createPresenter produced a presenter.
        if (presenter != null) {
            onRetry();
        }
    }

    @Override
    public void showContentView() {
        if (varyViewHelper != null) {
            varyViewHelper.restore();
        }
    }

    /**
     * 显示加载弹窗
     */
    @Override
    public void showProgressLoading() {
        if (loadingProgress != null) {
            loadingProgress.show(getString(R.string.frame_request_loading), false, null);
        }
    }

    @Override
    public Context getActivityContext() {
        return activity;
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert inputMethodManager != null;
        // This needs both an active input method and a focused view, because the window token to
        // hide is taken from the current focus.
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * 创建Presenter
     */
    private T createPresenter() {
        // 获取泛型数组
        Type type = getClass().getGenericSuperclass();
        // getGenericSuperclass reads the type arguments in the concrete subclass's extends clause.
        // For example, class Foo extends BaseFragment<FooPresenter, FooModel> gives FooPresenter
        // as types[0]. Subclasses of BaseSwipeRefreshFragment keep the presenter first, so the
        // same index applies.
        if (type != null && type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            Class<? extends T> tCla = (Class<T>) types[0];
            try {
                // newInstance needs an accessible no-argument constructor. On failure the stack
                // trace is printed and null is returned, which leaves presenter null for the rest
                // of the fragment's life.
                T presenter = tCla.newInstance();
                presenter.setView(this);
                return presenter;
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
