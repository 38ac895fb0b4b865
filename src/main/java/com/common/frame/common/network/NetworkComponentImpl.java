/*
 * Wires the network graph by hand. Each provider calls a NetworkModule factory method and is
 * wrapped in DoubleCheck, so its object is created on first use and then reused. The Retrofit
 * provider pulls the adapter, converter and client from the other three. injectPresenter passes
 * presenters to an injector built over the Retrofit provider, so all presenters injected through
 * one component share one Retrofit and one OkHttpClient.
 */
package com.common.frame.common.network;

import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.base.basePresenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkComponentImpl implements NetworkComponent {
    private Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider;

    private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    private MembersInjector<BasePresenter> membersInjector;

    public static NetworkComponent create() {
        return new NetworkComponentImpl.Builder().build();
    }

    private NetworkComponentImpl(NetworkComponentImpl.Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    private void initialize(NetworkComponentImpl.Builder builder) {
        this.rxAdapterFactoryProvider = DoubleCheck.provider(RxAdapterProvider.create(builder.networkModule));
        this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterProvider.create(builder.networkModule));
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(builder.networkModule));
        // Must come after the three providers it depends on, since their fields are read here and
        // would still be null if this line ran first.
        this.retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(builder.networkModule, this.rxAdapterFactoryProvider, this.gsonConverterFactoryProvider, this.okHttpClientProvider));
        this.membersInjector = BasePresenter_MembersInjector.create(this.retrofitProvider);
    }

    @Override
    public void injectPresenter(BasePresenter presenter) {
        this.membersInjector.injectMembers(presenter);
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private Builder() {
        }

        public NetworkComponent build() {
            // Builder has no setter for the module, so build always installs a new default
            // NetworkModule.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            return new NetworkComponentImpl(this);
        }
    }
}
