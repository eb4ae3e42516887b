/*
 * Builds a DataManager from three helper providers. Each get pulls the HttpHelper, DBHelper and
 * PreferencesHelper in that order and hands them to AppModule.provideDataManager, which constructs
 * a new DataManager. Nothing is cached here, so the once-only guarantee comes from the
 * ScopedProvider in DaggerAppComponent; called bare, each get would give a different DataManager.
 */
package com.galvidex.employee.di.module;

import com.galvidex.employee.http.HttpHelper;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.db.DBHelper;
import com.galvidex.employee.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;
  private final Provider<HttpHelper> httpHelperProvider;
  private final Provider<DBHelper> dbHelperProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<DBHelper> dbHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // Pulling the helpers sets off their own chains. With the scoped providers in
    // DaggerAppComponent, the first call here is what builds the network stack.
    DataManager provided = module.provideDataManager(httpHelperProvider.get(), dbHelperProvider.get(), preferencesHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<DBHelper> dbHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, dbHelperProvider, preferencesHelperProvider);
  }
}
