/*
 * Builds the Retrofit from the client provider and HttpModule.provideStrategyRetrofit, which also
 * reads the api.host system property for the base URL. That property is read only when the
 * Retrofit is first made under its ScopedProvider, so changing it afterwards has no effect on this
 * component.
 */
package com.galvidex.employee.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class HttpModule_ProvideStrategyRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideStrategyRetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit provided = module.provideStrategyRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideStrategyRetrofitFactory(module, clientProvider);
  }
}
