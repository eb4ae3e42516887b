package com.galvidex.employee.ui.waybill.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a WaybillListPresenter from the DataManager provider, then injects its members.
 */
public final class WaybillListPresenter_Factory implements Factory<WaybillListPresenter> {
  private final MembersInjector<WaybillListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WaybillListPresenter_Factory(
      MembersInjector<WaybillListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillListPresenter get() {
    // Each get call builds a separate presenter, so page state is not shared between instances.
    WaybillListPresenter presenter = new WaybillListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WaybillListPresenter> create(
      MembersInjector<WaybillListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
