/*
 * Dagger factory that produces a new WaybillAbnormalUploadPresenter on every get call. It takes
 * the DataManager from its provider, builds the presenter, then runs the members injector on it
 * before returning it.
 */
package com.galvidex.employee.ui.waybill.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillAbnormalUploadPresenter_Factory
    implements Factory<WaybillAbnormalUploadPresenter> {
  private final MembersInjector<WaybillAbnormalUploadPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WaybillAbnormalUploadPresenter_Factory(
      MembersInjector<WaybillAbnormalUploadPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillAbnormalUploadPresenter get() {
    WaybillAbnormalUploadPresenter presenter =
        new WaybillAbnormalUploadPresenter(mDataManagerProvider.get());
    // Member injection runs after construction, so injected fields are set on the very object that
    // is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the two providers in a new factory instance.
   */
  public static Factory<WaybillAbnormalUploadPresenter> create(
      MembersInjector<WaybillAbnormalUploadPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillAbnormalUploadPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
