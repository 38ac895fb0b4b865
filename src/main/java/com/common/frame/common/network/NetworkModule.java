/*
 * Creates the pieces of the Retrofit stack. These are an OkHttpClient with the app's interceptors,
 * body logging and 60 second timeouts, the RxJava2 call adapter and Gson converter factories, and
 * the Retrofit instance that combines them with the app's base URL.
 */
package com.common.frame.common.network;

import com.common.frame.common.FrameApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    protected OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //添加拦截器
        Interceptor[] interceptors = FrameApplication.getInstance().getInterceptors();
        if (interceptors != null && interceptors.length > 0) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        //日志拦截
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);

        builder.connectTimeout(60,TimeUnit.SECONDS);
        builder.readTimeout(60,TimeUnit.SECONDS);

        return builder.build();
    }

    protected Retrofit createRetrofit(RxJava2CallAdapterFactory rxJava2CallAdapterFactory, GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .baseUrl(FrameApplication.getInstance().getBaseUrl())
                .client(okHttpClient)
                .build();
    }


    protected RxJava2CallAdapterFactory createRxAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    protected GsonConverterFactory createGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

}
