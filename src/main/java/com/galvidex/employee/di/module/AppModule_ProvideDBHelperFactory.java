/*
 * Produces the DBHelper by pulling a RealmHelper from its provider and passing it through
 * AppModule.provideDBHelper, which returns that same object. get itself caches nothing; the single
 * instance comes from the ScopedProvider that DaggerAppComponent wraps around this factory.
 */
package com.galvidex.employee.di.module;

import com.galvidex.employee.model.db.DBHelper;
import com.galvidex.employee.model.db.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;
  private final Provider<RealmHelper> realmHelperProvider;

  public AppModule_ProvideDBHelperFactory(AppModule module, Provider<RealmHelper> realmHelperProvider) {
    this.module = module;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DBHelper get() {
    DBHelper provided = module.provideDBHelper(realmHelperProvider.get());
    // A null result throws here rather than entering the graph.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DBHelper> create(AppModule module, Provider<RealmHelper> realmHelperProvider) {
    return new AppModule_ProvideDBHelperFactory(module, realmHelperProvider);
  }
}
