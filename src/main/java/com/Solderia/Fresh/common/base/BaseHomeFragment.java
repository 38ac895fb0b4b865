/*
 * Base home-screen fragment that inflates its layout once and keeps the root view across view
 * recreations. It builds a presenter by reflection and holds data loading in lazyLoad until the
 * view exists and the page is visible. Subclasses supply the layout, initView and lazyLoad, and
 * onCreateView calls them in a fixed order. It registers itself on the app event bus only when its
 * class declares @Subscribe methods, and unregisters in onDestroyView. It also drives an optional
 * toolbar message badge: onResume fetches the message count with its own Retrofit client until one
 * fetch succeeds, then shows the badge from the cached MESSAGE flag.
 */
package com.Solderia.Fresh.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.interceptor.HeaderInterceptor;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.common.message.MessageActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.baseView.BaseView;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.loading.VaryViewHelperController;
import com.common.frame.common.manager.PermissionManager;
import com.common.frame.common.utils.SpCacheUtil;
import com.common.frame.common.weight.CustomProgress;
import com.squareup.otto.Subscribe;

import icepick.State;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseHomeFragment<T extends BaseChildPresenter, K extends BaseResponseModel> extends Fragment implements BaseView<K> {

    protected T presenter;                       //P层对象
    @State
    boolean isFirst;
    protected CustomProgress progressDialog; //进度背景对话框
    protected View contentView;               //内容视图
    protected SwipeRefreshLayout refreshLayout;
    protected Toolbar toolbar;               //标题栏
    private Unbinder unbinder;
    protected VaryViewHelperController varyViewHelper;                            //加载布局帮助类
    protected PermissionManager permissionManager;      //权限帮助类
    /**
     * Lazy loading needs both viewCreated and userVisible; tryLoadData clears both after it calls
     * lazyLoad.
     */
    private boolean viewCreated;                    // 懒加载
    private boolean userVisible;                    //  懒加载
    protected View rootView;
    /**
     * Holds the message-count request so onDestroyView can dispose it.
     */
    private Disposable disposable;                   //请求消息数量Disposable
    private TextView messageCountView;
    private ConstraintLayout messageLayout;
    protected SpCacheUtil.Builder spCache;
    protected Activity activity;
    private ConnectRetrofit connectRetrofit;

    @SuppressLint("CheckResult")
    private void unregisterBus() {
        Observable.create((ObservableEmitter<Boolean> e) ->
                e.onNext(hasSubscribeMethod()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        //需要注销
                        AppBus.getInstance().unregister(this);
                    }
                });
    }

    /**
     * Reads the first type argument of the direct generic superclass. For example, a class
     * extending BaseHomeFragment<HomePresenter, HomeModel> gets a HomePresenter built through its
     * no-argument constructor. If the runtime class's superclass is not parameterized, as with a
     * subclass of a subclass, or if instantiation fails, it returns null, so later uses of
     * presenter check for null.
     */
    private T createPresenter() {
        // 1.通过反射API, 获取到当前类的类型(Class)
        Type superclassType = getClass().getGenericSuperclass();
        // 2.判断superclassType存在，并判断superclassType是否是参数化类型
        if (superclassType != null && superclassType instanceof ParameterizedType) {
            // 3.获取泛型参数数组, 取出第一个泛型参数的类型(Class)
            Class presenterClass = (Class) ((ParameterizedType) superclassType).getActualTypeArguments()[0];
            try {
                // 4.通过反射API,创建实例
                T presenterInstance = (T) presenterClass.newInstance();
                // 5.添加对当前V的引用
                presenterInstance.setView(this);
                return presenterInstance;
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 判断该类中是否有被@Subscribe的方法
     *
     * @return 该类中是否有被@Subscribe的方法
     */
    private boolean hasSubscribeMethod() {
        // getDeclaredMethods covers only the concrete class's own methods, so @Subscribe methods
        // inherited from an intermediate base class are not found and the fragment is not
        // registered.
        Class<?> fragmentClass = getClass();
        boolean hasSubscribeMethod = false;
        //获取fragmentClass 类的所有方法，方法数组
        Method methods[] = fragmentClass.getDeclaredMethods();
        for (Method method : methods) {
            //如果有被该注解注释的方法
            Subscribe methodAnnotation = method.getAnnotation(Subscribe.class);
            if (methodAnnotation != null) {
                hasSubscribeMethod = true;
                break;
            }
        }
        return hasSubscribeMethod;
    }

    private void requestMessageStatus() {
        // The lookup repeats on every call while the layout has no message view.
        if (messageLayout == null) {
            messageLayout = rootView.findViewById(R.id.cl_activity_home_toolbar_message);
            messageCountView = rootView.findViewById(R.id.cl_activity_home_toolbar_item_num);
        }
        // The Retrofit service is built once per fragment and reused. It has an RxJava2 call
        // adapter, a Gson converter, body-level logging, HeaderInterceptor, and 60-second connect
        // and read timeouts.
        if (connectRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(Config.ConnectUrl.url);
            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpBuilder.addInterceptor(httpLoggingInterceptor);
            httpBuilder.addInterceptor(new HeaderInterceptor());
            httpBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            httpBuilder.readTimeout(60L, TimeUnit.SECONDS);
            builder.client(httpBuilder.build());
            Retrofit retrofit = builder.build();
            connectRetrofit = retrofit.create(ConnectRetrofit.class);
        }
        // The count is requested for the shop code stored under this key, with an empty-string
        // default.
        spCache.setKey("marketstor_shop_code_key");
        // Errors are ignored and leave isFirst false, so the next onResume tries the fetch again.
        disposable = connectRetrofit.getMessageCount(spCache.getString("")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageCountModel -> {
                    // Setting isFirst stops later onResume calls from fetching again. The result
                    // is saved as the MESSAGE boolean so those resumes can rebuild the badge.
                    // Example: data 3 stores true and shows the badge, data 0 stores false and
                    // hides it.
                    isFirst = true;
                    if (messageCountModel.getData() > 0) {
                        spCache.setKey("MESSAGE");
                        spCache.setValue(true);
                        spCache.commit();
                    } else {
                        spCache.setKey("MESSAGE");
                        spCache.setValue(false);
                        spCache.commit();
                    }
                    if (messageCountView != null) {
                        if (messageCountModel.getData() > 0) {
                            if (messageCountView.getVisibility() == View.GONE) {
                                messageCountView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            if (messageCountView.getVisibility() == View.VISIBLE) {
                                messageCountView.setVisibility(View.GONE);
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    private void initMessageEntrance() {
        setupMessageLayout();
    }

    /**
     * Example: if setUserVisibleHint(true) comes before the view exists, only userVisible is set;
     * onViewCreated then sets viewCreated and lazyLoad runs. Clearing both flags stops later
     * visibility changes from loading again until both are set once more.
     */
    private void tryLoadData() {
        if (viewCreated) {
            if (userVisible) {
                lazyLoad();
                viewCreated = false;
                userVisible = false;
                Log.d("fragment", "可见,加载数据");
            }
        }
    }

    @SuppressLint("CheckResult")
    private void registerBus() {
        Observable.create((ObservableEmitter<Boolean> e) ->
                e.onNext(hasSubscribeMethod()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        //需要注册
                        AppBus.getInstance().register(this);
                    }
                });
    }

    /**
     * 初始化 布局
     *
     * @return 布局 Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化前
     */
    protected void beforeInit() {

    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 数据
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化后
     */
    protected void afterInit() {

    }

    /**
     * 加载完成
     */
    protected void onReady() {

    }

    public Object getTouchTarget() {
        return null;
    }

    protected View getRootView() {
        return rootView;
    }

    protected void onRetry() {

    }

    /**
     * 关闭键盘
     */
    protected void hideKeyboard() {
        // Hides only when the input method is active and some view in the activity has focus,
        // because the window token comes from that focused view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 懒加载 必须将有些代码写在其中,加快页面的加载
     * 一个 Fragment 里面有 多个 Fragments 在里面,可以只加载一个Fragment代码
     */
    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation: inflate, bind, find the optional frame views and build the helpers.
        // presenter and the message entrance are set up before the subclass hooks, so initView can
        // use presenter, spCache and the toolbar. The hooks then run in the order beforeInit,
        // initView, afterInit, onReady, once per inflated root view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            contentView = rootView.findViewById(R.id.frame_root_view);
            toolbar = rootView.findViewById(R.id.frame_toolbar);
            SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
            builder.setContext(activity);
            spCache = builder;
            refreshLayout = rootView.findViewById(R.id.frame_refreshLayout);
            if (refreshLayout != null) {
                refreshLayout.setColorSchemeResources(R.color.frame_blue_color);
            }
            permissionManager = new PermissionManager(this);
            if (contentView != null) {
                varyViewHelper = new VaryViewHelperController(contentView);
            }
            presenter = createPresenter();
            initMessageEntrance();

            //初始化 Fragment
            beforeInit();
            initView(savedInstanceState);
            afterInit();
            onReady();

            //隐藏键盘
            setTouchHideKeyboard(getTouchTarget());

            //注册Bus
            registerBus();
        } else {
            // The cached root view is reused. It is detached from its previous parent because
            // Android will not add a view that already has one. It is then bound and registered
            // again because onDestroyView undid both. The init hooks do not run again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
            //注册Bus
            registerBus();
        }
        return rootView;
    }

    /**
     * Results go to permissionManager, created in onCreateView, before the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach comes before onCreateView, so activity is set before spCache, the dialog and
        // system-service lookups use it; the cast assumes the host context is an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 加载前置条件
        viewCreated = true;
        //  调用加载数据的方法
        tryLoadData();
    }

    /**
     * 点击其他区域则隐藏 键盘
     *
     * @param view 焦点
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void setTouchHideKeyboard(Object view) {
        // Accepts either a View or a view id looked up in rootView; null or any other type leaves
        // touches unchanged. The listener returns false so the touch still reaches the view's own
        // handling.
        if (view != null) {
            if (view instanceof View) {
                ((View) view).setOnTouchListener((view1, motionEvent) -> {
                    hideKeyboard();
                    return false;
                });
            } else if (view instanceof Integer) {
                rootView.findViewById((Integer) view).setOnTouchListener((view1, motionEvent) -> {
                    hideKeyboard();
                    return false;
                });
            }
        }
    }

    @Override
    public void showProgressError(String message, String code) {
        showToast(message);
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageError(String message, String code) {
        showToast(message);
    }

    @Override
    public void onProgressRequestStart() {
        // The dialog is only created here and then reused; showProgressLoading shows it only if
        // this has run first.
        if (progressDialog == null) {
            progressDialog = new CustomProgress(activity);
        }
    }

    @Override
    public void showProgressLoading() {
        if (progressDialog != null) {
            progressDialog.show(getString(R.string.frame_request_loading), false, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases everything tied to this view: bindings, dialog, presenter work, the pending
        // message-count request and the bus registration. It then resets both lazy-load flags, so
        // the next view must again be created and visible before lazyLoad runs.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (presenter != null) {
            presenter.dispose();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        unregisterBus();
        viewCreated = false;
        userVisible = false;
    }

    @Override
    public void onProgressRequestFailed() {
        showToast(getString(R.string.frame_view_net_error));
    }


    @Override
    public void onLoadMoreFailed() {
    }

    @Override
    public void showViewLoading() {
        if (varyViewHelper != null) {
            varyViewHelper.showLoading();
        }
    }

    @Override
    public synchronized void onTokenOut() {
        if (presenter != null) {
            presenter.dispose();
        }
    }

    /**
     * 懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible hint can start loading; a hidden one just clears userVisible.
        if (isVisibleToUser) {
            // 可见
            userVisible = true;
            // 加载数据
            tryLoadData();
        } else {
            // 不可见
            userVisible = false;
        }
    }

    @Override
    public void onResume() {
        // Until a fetch succeeds, the count is requested whenever the user is not logged out.
        // After that the badge follows the cached MESSAGE flag, which defaults to false, with no
        // network call.
        if (!isFirst) {
            if (!AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
                requestMessageStatus();
            }
        } else {
            if (messageCountView != null) {
                spCache.setKey("MESSAGE");
                if (spCache.getBoolean(false)) {
                    if (messageCountView.getVisibility() == View.GONE) {
                        messageCountView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (messageCountView.getVisibility() == View.VISIBLE) {
                        messageCountView.setVisibility(View.GONE);
                    }
                }
            }
        }
        super.onResume();
    }

    @Override
    public Context getActivityContext() {
        return activity;
    }

    @Override
    public void onRequestEnd() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public boolean canRequest() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network, or one that is not available, requests should not start.
        return null != info && info.isAvailable();
    }

    @Override
    public void hideProgressLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestFailed() {
        showToast(getString(R.string.frame_view_net_error));
    }

    @Override
    public void showViewError() {
        if (varyViewHelper != null) {
            // The retry tap calls onRetry only when a presenter exists; without the loading helper
            // the error falls back to a toast.
            varyViewHelper.showError(v -> {
                if (presenter != null) {
                    onRetry();
                }
            });
        } else {
            showToast(getString(R.string.frame_view_net_error));
        }
    }

    @Override
    public void showContentView() {
        if (varyViewHelper != null) {
            varyViewHelper.restore();
        }
    }

    /**
     * Runs once per inflated root view. The message layout is optional; when present it is made
     * visible. A click opens the login screen with extra activity_key set to home when the user is
     * logged out, or the message list otherwise, checked at click time.
     */
    private void setupMessageLayout() {
        messageLayout = rootView.findViewById(R.id.cl_activity_home_toolbar_message);
        messageCountView = rootView.findViewById(R.id.cl_activity_home_toolbar_item_num);
        if (null != messageLayout) {
            messageLayout.setVisibility(View.VISIBLE);
            messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
                        intent = new Intent(getActivityContext(), LoginActivity.class);
                        intent.putExtra("activity_key", "home");
                    } else {
                        intent = new Intent(activity, MessageActivity.class);
                    }
                    startActivity(intent);
                }
            });
        }

    }
}
