/*
 * Dagger factory that yields a new WaybillLoadPresenter per get call. It constructs the presenter
 * with a DataManager from the provider, then runs the members injector on it.
 */
package com.galvidex.employee.ui.waybill.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillLoadPresenter_Factory implements Factory<WaybillLoadPresenter> {
  private final MembersInjector<WaybillLoadPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WaybillLoadPresenter_Factory(
      MembersInjector<WaybillLoadPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillLoadPresenter get() {
    WaybillLoadPresenter presenter = new WaybillLoadPresenter(mDataManagerProvider.get());
    // Injection runs after construction, on the instance that is handed back.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static helper that creates the factory from its members injector and DataManager provider.
   */
  public static Factory<WaybillLoadPresenter> create(
      MembersInjector<WaybillLoadPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillLoadPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
