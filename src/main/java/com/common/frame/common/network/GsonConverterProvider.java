/*
 * Dagger-style factory that asks NetworkModule for the Gson converter factory each time get is
 * called. NetworkComponentImpl wraps it in DoubleCheck, so only the first result is kept.
 */
package com.common.frame.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterProvider implements Factory {
    private final NetworkModule networkModule;

    public GsonConverterProvider(NetworkModule networkModule) {
        assert networkModule != null;

        this.networkModule = networkModule;
    }

    public GsonConverterFactory provideGsonConverterFactory() {
        // A null from the module throws a NullPointerException with this message instead of
        // reaching Retrofit.
        return (GsonConverterFactory) Preconditions.checkNotNull(this.networkModule.createGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GsonConverterFactory> create(NetworkModule networkModule) {
        return new GsonConverterProvider(networkModule);
    }

    @Override
    public Object get() {
        return provideGsonConverterFactory();
    }

}
