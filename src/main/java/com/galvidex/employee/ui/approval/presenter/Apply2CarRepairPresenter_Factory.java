/*
 * Dagger factory for Apply2CarRepairPresenter that builds a new presenter per get() call: the
 * constructor receives the provider's DataManager and member injection runs on the result before
 * it is returned.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 车辆维护
 */

public final class Apply2CarRepairPresenter_Factory implements Factory<Apply2CarRepairPresenter> {
  /**
   * Applied to each instance after its constructor finishes.
   */
  private final MembersInjector<Apply2CarRepairPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public Apply2CarRepairPresenter_Factory(
      MembersInjector<Apply2CarRepairPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Apply2CarRepairPresenter get() {
    Apply2CarRepairPresenter instance =
        new Apply2CarRepairPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that just wraps the constructor with the same two arguments.
   */
  public static Factory<Apply2CarRepairPresenter> create(
      MembersInjector<Apply2CarRepairPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new Apply2CarRepairPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
