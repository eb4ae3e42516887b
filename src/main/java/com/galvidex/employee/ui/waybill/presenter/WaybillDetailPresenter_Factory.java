/*
 * Dagger factory that returns a fresh WaybillDetailPresenter on each get call. It builds the
 * presenter with a DataManager from the provider, then applies member injection to it.
 */
package com.galvidex.employee.ui.waybill.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillDetailPresenter_Factory implements Factory<WaybillDetailPresenter> {
  private final MembersInjector<WaybillDetailPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WaybillDetailPresenter_Factory(
      MembersInjector<WaybillDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillDetailPresenter get() {
    WaybillDetailPresenter presenter = new WaybillDetailPresenter(mDataManagerProvider.get());
    // Injection follows construction, so the returned presenter already has its injected members
    // set.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static helper that builds the factory from the members injector and the DataManager provider.
   */
  public static Factory<WaybillDetailPresenter> create(
      MembersInjector<WaybillDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillDetailPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
