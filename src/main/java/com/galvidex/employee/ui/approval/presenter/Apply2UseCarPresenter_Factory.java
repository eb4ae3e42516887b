/*
 * A Dagger factory for Apply2UseCarPresenter. Each get call asks the provider for a DataManager,
 * constructs a new presenter with it, applies members injection and returns the result, so no
 * instance is cached here.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Apply2UseCarPresenter_Factory implements Factory<Apply2UseCarPresenter> {
  private final MembersInjector<Apply2UseCarPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public Apply2UseCarPresenter_Factory(
      MembersInjector<Apply2UseCarPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Apply2UseCarPresenter get() {
    Apply2UseCarPresenter presenter = new Apply2UseCarPresenter(mDataManagerProvider.get());
    // This runs only after the constructor, because injection fills fields and methods on an
    // object that must already exist.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<Apply2UseCarPresenter> create(
      MembersInjector<Apply2UseCarPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new Apply2UseCarPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
