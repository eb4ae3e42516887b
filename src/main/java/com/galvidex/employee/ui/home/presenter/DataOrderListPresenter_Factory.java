/*
 * Builds DataOrderListPresenter instances for Dagger. Each get() pulls a DataManager from the
 * provider and passes it to the package-private constructor. It then runs the members injector on
 * the new object before returning it. Nothing is cached, so every call yields a fresh presenter.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataOrderListPresenter_Factory implements Factory<DataOrderListPresenter> {
  private final MembersInjector<DataOrderListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public DataOrderListPresenter_Factory(
      MembersInjector<DataOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DataOrderListPresenter get() {
    DataOrderListPresenter instance = new DataOrderListPresenter(mDataManagerProvider.get());
    // Members are injected only after construction, so they are applied to a fully built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DataOrderListPresenter> create(
      MembersInjector<DataOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new DataOrderListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
