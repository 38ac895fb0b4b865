/*
 * Dagger members injector for BasePresenter. On each injectMembers call it assigns a Retrofit from
 * its provider to the instance's retrofit field, and it rejects a null instance.
 */
package com.common.frame.common.base.basePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public BasePresenter_MembersInjector(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<BasePresenter> create(Provider<Retrofit> retrofitProvider) {
    return new BasePresenter_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so whether presenters share one Retrofit depends on the
    // provider's scope.
    instance.retrofit = retrofitProvider.get();
  }

}
