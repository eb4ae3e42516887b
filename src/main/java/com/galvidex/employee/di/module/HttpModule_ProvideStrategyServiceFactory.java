/*
 * Turns the Retrofit from its provider into the StrategyApis proxy through
 * HttpModule.provideStrategyService. Asking for the service is what first forces the Retrofit, and
 * then the OkHttpClient, into being, since each link holds only a provider of the one before it.
 */
package com.galvidex.employee.di.module;

import com.galvidex.employee.http.api.StrategyApis;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideStrategyServiceFactory implements Factory<StrategyApis> {
  private final HttpModule module;
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideStrategyServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StrategyApis get() {
    StrategyApis provided = module.provideStrategyService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StrategyApis> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideStrategyServiceFactory(module, retrofitProvider);
  }
}
