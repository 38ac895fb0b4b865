/*
 * Adds shared toolbar behaviour for request-driven screens. initViews wires the back button and
 * the message entry, then builds the Retrofit service. onResume uses that service and the badge
 * view to fetch the unread message count for the stored shop code. onTokenOut shows a dialog whose
 * confirm button logs the user out. onDestroy disposes the pending count request and dismisses the
 * dialog. commonDialog is created in initViews, so showTokenExpiredDialog and onDestroy rely on
 * initViews having run first.
 */
package com.Solderia.Fresh.common.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.LoginOut;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.common.message.MessageActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 二级页面Activity的父类：返回按钮、标题栏消息入口与登录过期提示
 */
public abstract class BaseDrawRequestActivity<T extends BasePresenter, V extends BaseResponseModel> extends BaseRequestActivity<T, V> {

    protected CustomProgress commonDialog;
    private ConnectRetrofit connectRetrofit;
    private View messageLayout;
    private TextView messageCountView;
    private Disposable disposable;

    @Override
    protected void initViews() {
        super.initViews();
        commonDialog = new CustomProgress(this);
        View backView = findViewById(R.id.iv_activity_back_toolbar_back);
        // A listener already attached by the layout or a subclass is kept; the default back action
        // is only a fallback.
        if (backView != null && !backView.hasOnClickListeners()) {
            backView.setOnClickListener(v -> onBackPressedClick());
        }
        // Both steps must run for onResume to query the count: it skips the request unless
        // connectRetrofit and messageCountView are both non-null.
        setupMessageLayout();
        initRetrofit();
    }

    /**
     * 标题栏消息入口，未登录时进入登录页
     */
    protected void setupMessageLayout() {
        messageLayout = findViewById(R.id.cl_activity_home_toolbar_message);
        messageCountView = findViewById(R.id.cl_activity_home_toolbar_item_num);
        if (messageLayout != null) {
            // The entry is forced visible whenever the layout contains it, whatever its XML
            // visibility.
            messageLayout.setVisibility(View.VISIBLE);
            messageLayout.setOnClickListener(v -> {
                Intent intent;
                // Login state is checked on each click rather than once at setup, so logging in or
                // out between clicks takes effect.
                if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
                    intent = new Intent(getActivityContext(), LoginActivity.class);
                    intent.putExtra("activity_key", "home");
                } else {
                    intent = new Intent(getActivityContext(), MessageActivity.class);
                }
                startActivity(intent);
            });
        }
    }

    /**
     * 创建查询消息数量的接口
     */
    protected void initRetrofit() {
        connectRetrofit = new Retrofit.Builder()
                .baseUrl(Config.ConnectUrl.url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build()
                .create(ConnectRetrofit.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectRetrofit != null && messageCountView != null && !AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
            // The key must be set before getString, which reads the stored shop code under it and
            // returns "" when none is stored.
            spCacheBuilder.setKey("marketstor_shop_code_key");
            // The request runs on every resume, so the badge refreshes after returning from
            // MessageActivity. While logged out it is skipped and the badge keeps its last
            // visibility.
            disposable = connectRetrofit.getMessageCount(spCacheBuilder.getString(""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> messageCountView.setVisibility(model.getData() > 0 ? View.VISIBLE : View.GONE), throwable -> {
                    });
        }
    }

    /**
     * 重新加载页面数据
     */
    public void reloadData() {
        // Delegates to the parent's onRetry, so subclasses change reload behaviour by overriding
        // onRetry.
        onRetry();
    }

    /**
     * 二维码加载失败后点击重新加载，子类重写
     */
    protected void reloadQrCode() {
    }

    /**
     * 登录过期，确认后重新登录
     */
    public void showTokenExpiredDialog() {
        commonDialog.showDialog(getString(R.string.token_out_hint_), getString(R.string.remind_),
                "", getString(R.string.common_ensure), null, v -> {
                    commonDialog.dismiss();
                    LoginOut.getInstance().logout(getActivityContext(), true, spCacheBuilder);
                }, false, null);
    }

    @Override
    public synchronized void onTokenOut() {
        super.onTokenOut();
        // The parent's handling runs first; the dialog is shown on top of it.
        showTokenExpiredDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late count response from updating the badge of a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        commonDialog.dismiss();
    }
}
