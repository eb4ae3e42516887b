/*
 * Supplies the HttpHelper binding by taking a RetrofitHelper from its provider and returning it,
 * unchanged, through AppModule.provideHttpHelper. The provider given in DaggerAppComponent is
 * unscoped, so the single RetrofitHelper comes from the ScopedProvider wrapped around this
 * factory.
 */
package com.galvidex.employee.di.module;

import com.galvidex.employee.http.HttpHelper;
import com.galvidex.employee.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    HttpHelper provided = module.provideHttpHelper(retrofitHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpHelper> create(AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }
}
