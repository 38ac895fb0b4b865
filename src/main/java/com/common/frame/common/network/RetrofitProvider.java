/*
 * Factory that builds Retrofit by pulling the call adapter, converter and HTTP client from their
 * providers and passing them to NetworkModule.createRetrofit. Because the component hands it
 * DoubleCheck-wrapped providers, repeated calls reuse the same three dependencies. The first call
 * to get also triggers creation of the client, which needs FrameApplication to be initialized.
 */
package com.common.frame.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Factory {
    private final NetworkModule networkModule;
    private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;
    private final Provider<GsonConverterFactory> gsonConverterProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(NetworkModule networkModule, Provider<RxJava2CallAdapterFactory> rxAdapterProvider, Provider<GsonConverterFactory> gsonConverterProvider, Provider<OkHttpClient> okHttpClientProvider) {
        // Java assertions are off by default on Android, so a null argument is normally not caught
        // here but fails later, when get runs.
        assert networkModule != null;

        this.networkModule = networkModule;
        assert rxAdapterProvider != null;

        this.rxAdapterProvider = rxAdapterProvider;
        assert gsonConverterProvider != null;

        this.gsonConverterProvider = gsonConverterProvider;
        assert okHttpClientProvider != null;

        this.okHttpClientProvider = okHttpClientProvider;
    }

    public Retrofit provideRetrofit() {
        // The three dependencies are fetched in this order on every call, each from its own
        // provider.
        return (Retrofit) Preconditions.checkNotNull(networkModule.createRetrofit(rxAdapterProvider.get(), gsonConverterProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetworkModule networkModule, Provider<RxJava2CallAdapterFactory> rxAdapterProvider, Provider<GsonConverterFactory> gsonConverterProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitProvider(networkModule, rxAdapterProvider, gsonConverterProvider, okHttpClientProvider);
    }

    @Override
    public Object get() {
        return provideRetrofit();
    }

}
