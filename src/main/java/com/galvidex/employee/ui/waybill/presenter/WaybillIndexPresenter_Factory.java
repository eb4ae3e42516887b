/*
 * Dagger factory that creates a new WaybillIndexPresenter on each get call. It passes in a
 * DataManager from the provider, then runs the members injector on the result.
 */
package com.galvidex.employee.ui.waybill.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillIndexPresenter_Factory implements Factory<WaybillIndexPresenter> {
  private final MembersInjector<WaybillIndexPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WaybillIndexPresenter_Factory(
      MembersInjector<WaybillIndexPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillIndexPresenter get() {
    WaybillIndexPresenter presenter = new WaybillIndexPresenter(mDataManagerProvider.get());
    // Member injection happens only after the constructor, on the same instance that is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static builder for the factory from its two providers.
   */
  public static Factory<WaybillIndexPresenter> create(
      MembersInjector<WaybillIndexPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillIndexPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
