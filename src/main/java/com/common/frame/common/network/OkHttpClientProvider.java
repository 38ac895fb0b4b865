/*
 * Factory that builds the OkHttpClient through NetworkModule.createOkHttpClient on each get.
 * NetworkComponentImpl caches it with DoubleCheck, so the client is built once per component.
 */
package com.common.frame.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory {
    private final NetworkModule networkModule;

    public OkHttpClientProvider(NetworkModule networkModule) {
        assert networkModule != null;

        this.networkModule = networkModule;
    }

    public OkHttpClient provideOkHttpClient() {
        // A null client throws a NullPointerException with this message.
        return (OkHttpClient) Preconditions.checkNotNull(this.networkModule.createOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkModule networkModule) {
        return new OkHttpClientProvider(networkModule);
    }

    @Override
    public Object get() {
        return provideOkHttpClient();
    }
}
