/*
 * Base activity that ties each screen to a presenter, a loading/error view switcher, a progress
 * dialog and a refresh indicator, and that runs a daily sign-in check when the activity is
 * created. onCreate calls checkSignIn, which continues only for a logged-in user with the sign-in
 * flag set. It then raises a stored counter, builds the Retrofit client and stops early when the
 * local user's remark timestamp falls on today. Otherwise checkSignStatus asks the server, records
 * the answer in preferences and the local database, and posts "117" on AppBus. When the server
 * says the user has not signed in and the counter exceeds the user's age value, it calls
 * submitSignPoint, which opens SignActivity on success. The sign-in methods read spCacheBuilder,
 * which initViews creates, so they rely on initViews having run first.
 */
package com.Solderia.Fresh.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.interceptor.HeaderInterceptor;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.fuc.bean.SignPoinStatusModel;
import com.Solderia.Fresh.fuc.bean.SignStatusModel;
import com.Solderia.Fresh.fuc.db.PersonBean;
import com.Solderia.Fresh.fuc.db.SQLiteUtils;
import com.common.frame.common.base.baseActivity.BaseActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.base.baseView.BaseView;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.loading.VaryViewHelperController;
import com.common.frame.common.utils.SpCacheUtil;
import com.common.frame.common.weight.CustomProgress;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity的父类
 */

public abstract class BaseRequestActivity<T extends BasePresenter, V extends BaseResponseModel> extends BaseActivity implements BaseView<V> {


    /**
     * Built by createPresenter from the first type argument of the superclass; it stays null when
     * reflection fails, so every use checks for null.
     */
    protected T presenter;
    protected View rootView;
    /**
     * Null when the layout has no frame_root_view; each view-state callback then skips it or falls
     * back to a toast.
     */
    protected VaryViewHelperController varyViewHelper;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Created lazily by onProgressRequestStart, so showProgressLoading shows nothing before that
     * call.
     */
    protected CustomProgress progress;
    private CustomDialog customDialog;
    /**
     * One builder shared by all preference reads and writes; its key persists between calls, so
     * every use sets the key first.
     */
    protected SpCacheUtil.Builder spCacheBuilder;
    /**
     * Local user row looked up by the id stored under fresh_user_id_key, and reloaded before each
     * sign-in step.
     */
    private PersonBean personBean;
    private Retrofit retrofit;
    /**
     * Set only by initRetrofit, which checkSignIn calls before either sign-in request is made.
     */
    private ConnectRetrofit connectRetrofit;

    /**
     * Works when the subclass's generic superclass carries concrete type arguments; for example,
     * extending BaseRequestActivity<LoginPresenter, LoginModel> instantiates LoginPresenter
     * through its no-argument constructor.
     */
    private T createPresenter() {
        //通过泛型参数T反射创建Presenter
        Type type = getClass().getGenericSuperclass();
        if (type != null && type instanceof ParameterizedType) {
            Class cla = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                BasePresenter presenter = (BasePresenter) cla.newInstance();
                // The view is attached before the presenter is returned, so the presenter can call
                // back into this activity.
                presenter.setView(this);
                // Instantiation and access failures are printed, and the method then falls through
                // to return null.
                return (T) presenter;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Uses the base URL from Config, Gson for bodies, RxJava2 call adapters and the client from
     * the overridable createHttpClient.
     */
    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(Config.ConnectUrl.url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build();
        connectRetrofit = retrofit.create(ConnectRetrofit.class);
    }

    /**
     * Holds the counter value from the last checkSignIn pass; checkSignStatus compares it with the
     * user's age value.
     */
    private int clickCount;

    private void checkSignStatus() {
        connectRetrofit.getSignStatus().subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<SignStatusModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SignStatusModel signStatusModel) {
                if (signStatusModel.isSuccess()) {
                    spCacheBuilder.setKey("fresh_user_id_key");
                    // The user id is read with an empty default; without a local row, nothing in
                    // preferences or the database is changed.
                    personBean = SQLiteUtils.getInstance().queryByName(spCacheBuilder.getString(""));
                    if (null == personBean) {
                        return;
                    }
                    // True data means the server already counts today as signed in.
                    if (signStatusModel.isData()) {
                        spCacheBuilder.setKey("is_sign_key");
                        spCacheBuilder.setValue(true);
                        spCacheBuilder.commit();
                        AppBus.getInstance().post("117");
                        // The remark stores epoch milliseconds as text, so the next checkSignIn on
                        // the same day stops before any network call.
                        personBean.setRemark(new Date().getTime() + "");
                        SQLiteUtils.getInstance().update(personBean);

                    } else {
                        spCacheBuilder.setKey("is_sign_key");
                        spCacheBuilder.setValue(false);
                        spCacheBuilder.commit();
                        AppBus.getInstance().post("117");
                        // Strictly greater: with a counter of 4 and an age of 3 the point is
                        // submitted, but with a counter of 3 it is not.
                        if (clickCount > personBean.getAge()) {
                            Log.d("httpCode", "點擊了" + clickCount + "，配置" + personBean.getAge());
                            submitSignPoint();
                        }
                    }
                } else if (signStatusModel.getCode().equals("401")) {
                    // A "401" code is treated as an expired token; any other failure code is
                    // ignored.
                    onTokenOut();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network errors are only logged; preferences, the database and the UI stay
                // unchanged.
                Log.d("base", throwable.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Compares yyyyMMdd strings in the default time zone; for example, 23:59 and 00:01 on the next
     * day count as different days.
     */
    private static boolean isSameDay(Date date1) {

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String d1 = sdf.format(date);
        String d2 = sdf.format(date1);
        return d2.equals(d1);
    }

    @Override
    protected void initViews() {
        rootView = findViewById(R.id.frame_root_view);
        refreshLayout = findViewById(R.id.frame_refreshLayout);
        // Both views are optional in the layout; the color is set only when the refresh layout
        // exists.
        if (null != refreshLayout)
            refreshLayout.setColorSchemeResources(R.color.frame_blue_color);

        if (null != rootView)
            varyViewHelper = new VaryViewHelperController(rootView);
        // The presenter is created here, and the preference builder is created after it.
        presenter = createPresenter();
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(this);
        spCacheBuilder = builder;
    }


    /**
     * Logs full request and response bodies, adds the header interceptor and allows 60 seconds
     * each to connect and to read; subclasses may override it.
     */
    protected OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //添加打印拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        //添加请求头拦截器
        builder.addInterceptor(new HeaderInterceptor());

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Returns this activity as the Context passed to AppSettingUtil.isLoggedOut.
     */
    public Context getActivityContext() {
        return this;
    }

    /**
     * 子类可重写并返回加载失败时显示的视图
     */
    protected View setContent() {
        return null;
    }

    /**
     * 子类可重写并返回加载数据时的占位视图
     */
    protected View getLoadingView() {
        return null;
    }

    /**
     * 子类可实现此方法，用于处理加载失败后，点击重新加载数据
     */
    protected void onRetry() {
    }

    /**
     * Proceeds only when isLoggedOut returns false and "isSignIn_key" is true. Each such pass
     * raises the persisted "chek_number_key" counter by one, for example from 2 to 3.
     */
    public void checkSignIn() {
        if (!AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
            spCacheBuilder.setKey("isSignIn_key");
            if (spCacheBuilder.getBoolean(false)) {
                spCacheBuilder.setKey("chek_number_key");
                // The counter starts from 0 when unset, so the first qualifying pass stores 1;
                // clickCount keeps the value for checkSignStatus.
                clickCount = spCacheBuilder.getInt(0) + 1;
                spCacheBuilder.setKey("chek_number_key");
                spCacheBuilder.setValue(clickCount);
                spCacheBuilder.commit();
                Log.e("httpCode", clickCount + "");
                // The Retrofit client is rebuilt on every qualifying pass, before any request that
                // uses connectRetrofit.
                initRetrofit();
                spCacheBuilder.setKey("fresh_user_id_key");
                personBean = SQLiteUtils.getInstance().queryByName(spCacheBuilder.getString(""));
                if (null != personBean) {
                    // An empty remark means no sign-in has been stamped yet, so the server is
                    // asked.
                    if (!TextUtils.isEmpty(personBean.getRemark())) {
                        long time = Long.parseLong(personBean.getRemark());
                        if (isSameDay(new Date(time))) {
                            Log.d("httpCode", "本地判断已经签到");
                            return;
                        }
                    }
                    // Reached only when a local user exists and its remark is not from today.
                    checkSignStatus();
                }
            }
        }
    }

    /**
     * Sends the local user's phone to the sign-in endpoint. On success it stamps the remark, sets
     * is_sign_key, posts "117" and opens SignActivity; a "401" code ends the session via
     * onTokenOut.
     */
    public void submitSignPoint() {
        spCacheBuilder.setKey("fresh_user_id_key");
        personBean = SQLiteUtils.getInstance().queryByName(spCacheBuilder.getString(""));
        if (null == personBean) {
            return;
        }
        connectRetrofit.signIn(personBean.getPhone()).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<SignPoinStatusModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SignPoinStatusModel signPoinStatusModel) {
                if (signPoinStatusModel.isSuccess()) {
                    if (null != personBean) {
                        personBean.setRemark(new Date().getTime() + "");
                        SQLiteUtils.getInstance().update(personBean);
                    }
                    spCacheBuilder.setKey("is_sign_key");
                    spCacheBuilder.setValue(true);
                    spCacheBuilder.commit();
                    AppBus.getInstance().post("117");
                    Intent intent = new Intent(BaseRequestActivity.this, SignActivity.class);
                    startActivity(intent);
                } else if (signPoinStatusModel.getCode().equals("401")) {
                    onTokenOut();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("base", throwable.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Called from onCreate after checkSignIn; subclasses override it for a different status bar.
     */
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    @Override
    public void showProgressError(String msg, String code) {
        showToast(msg);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so the app's chosen language applies to this activity's
        // resources.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(base));
    }

    @Override
    public void showMessageError(String msg, String code) {
        showToast(msg);
    }

    @Override
    public void onProgressRequestStart() {
        // The dialog is created once and reused for later requests.
        if (progress == null)
            progress = new CustomProgress(this);
    }

    @Override
    public void showProgressLoading() {
        if (null != progress && !progress.isShowing()) {
            progress.show(getString(R.string.request_loading), false, null);
        }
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
            // A subclass's own loading view takes precedence over the helper's default.
            if (getLoadingView() == null) {
                varyViewHelper.showLoading();
            } else {
                varyViewHelper.showView(getLoadingView());
            }
        }
    }

    @Override
    public synchronized void onTokenOut() {
        // Only disposes the presenter's subscriptions; synchronized so concurrent token-expiry
        // callbacks dispose one at a time.
        if (presenter != null)
            presenter.dispose();
    }

    @Override
    public void onRequestEnd() {
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkSignIn();
        setStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed here so none outlives the destroyed window.
        if (presenter != null)
            presenter.dispose();
        if (null != progress && progress.isShowing()) {
            progress.dismiss();
        }
        if (null != permissionManager) {
            permissionManager.dismissDialog();
        }
        if (null != customDialog) {
            customDialog.dismiss();
        }
    }

    @Override
    public boolean canRequest() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when an active network exists and is reported available.
        return info != null && info.isAvailable();
    }

    @Override
    public void hideProgressLoading() {
        if (null != progress && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onRequestFailed() {
        showToast(getString(R.string.frame_view_net_error));
    }

    @Override
    public void showViewError() {
        if (varyViewHelper != null) {
            // Without a subclass error view, the default error view retries through onRetry, and
            // only when a presenter exists.
            if (setContent() == null) {
                varyViewHelper.showError(v -> {
                    if (presenter != null) {
                        onRetry();
                    }
                });
            } else {
                varyViewHelper.showContentView(setContent());
            }
        } else {
            // Without the view helper, a toast reports the network error.
            showToast(getString(R.string.frame_view_net_error));
        }
    }

    @Override
    public void showContentView() {
        if (varyViewHelper != null)
            varyViewHelper.restore();
    }
}
