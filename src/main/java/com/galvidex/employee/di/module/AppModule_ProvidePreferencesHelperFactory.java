/*
 * Supplies PreferencesHelper by asking its provider for an ImplPreferencesHelper and passing it
 * through AppModule.providePreferencesHelper, which returns the same object. In DaggerAppComponent
 * it sits under a ScopedProvider, so every user of the DataManager shares one helper.
 */
package com.galvidex.employee.di.module;

import com.galvidex.employee.prefs.ImplPreferencesHelper;
import com.galvidex.employee.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;
  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Throws on null, so a missing helper shows up here rather than later inside DataManager.
    PreferencesHelper provided = module.providePreferencesHelper(implPreferencesHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferencesHelper> create(AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }
}
