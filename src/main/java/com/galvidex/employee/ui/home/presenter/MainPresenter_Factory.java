/*
 * Builds MainPresenter objects for Dagger from a members injector and a DataManager provider; the
 * constructor and the static create() take the same two arguments.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call asks the provider for a DataManager, so whether presenters share one instance
    // depends on how that provider is scoped.
    MainPresenter instance = new MainPresenter(mDataManagerProvider.get());
    // Members injection runs only after construction, so any injected fields are still unset while
    // MainPresenter's constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
