/*
 * Creates DataWaybillListPresenter objects for Dagger. Each get() builds a new presenter from the
 * DataManager the provider returns, applies the members injector to it, and returns it. The static
 * create method only wraps the two dependencies in a new factory.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataWaybillListPresenter_Factory implements Factory<DataWaybillListPresenter> {
  private final MembersInjector<DataWaybillListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public DataWaybillListPresenter_Factory(
      MembersInjector<DataWaybillListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DataWaybillListPresenter get() {
    DataWaybillListPresenter instance = new DataWaybillListPresenter(mDataManagerProvider.get());
    // Injection follows construction because the injector needs an existing instance to work on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DataWaybillListPresenter> create(
      MembersInjector<DataWaybillListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new DataWaybillListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
