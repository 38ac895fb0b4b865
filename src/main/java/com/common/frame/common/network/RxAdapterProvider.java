/*
 * Factory that returns the module's RxJava2 call adapter factory, which lets Retrofit service
 * methods return RxJava 2 types. NetworkComponentImpl caches the result with DoubleCheck.
 */
package com.common.frame.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxAdapterProvider implements Factory {
    private final NetworkModule networkModule;

    public RxAdapterProvider(NetworkModule networkModule) {
        assert networkModule != null;

        this.networkModule = networkModule;
    }

    public RxJava2CallAdapterFactory provideRxAdapterFactory() {
        // A null from createRxAdapterFactory throws a NullPointerException with this message.
        return (RxJava2CallAdapterFactory) Preconditions.checkNotNull(this.networkModule.createRxAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxJava2CallAdapterFactory> create(NetworkModule networkModule) {
        return new RxAdapterProvider(networkModule);
    }

    @Override
    public Object get() {
        return provideRxAdapterFactory();
    }
}
