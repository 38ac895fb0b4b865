/*
 * Base Application that exposes itself through a static instance and builds the network component
 * on start. Subclasses supply the base URL and interceptors, which NetworkModule reads when it
 * later builds the HTTP client and Retrofit.
 */
package com.common.frame.common;

import android.app.Application;

import com.common.frame.common.network.NetworkComponent;

import okhttp3.Interceptor;

public abstract class FrameApplication extends Application {

    private static FrameApplication instance;
    private NetworkComponent networkComponent;

    public static FrameApplication getInstance() {
        return instance;
    }

    /**
     * 设置baseUrl
     *
     * @return
     */
    public abstract String getBaseUrl();

    /**
     * 设置拦截器
     *
     * @return
     */
    public abstract Interceptor[] getInterceptors();

    public NetworkComponent getNetworkComponent() {
        return networkComponent;
    }

    /**
     * 自定义appTag
     *
     * @return
     */
    public String getAppTag() {
        return "";
    }

    public <T> T getCustomConfig() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is created because NetworkModule reaches this object through
        // getInstance; before onCreate, getInstance returns null.
        instance = this;
        networkComponent = NetworkComponent.ComponentCreator.create();
    }
}
