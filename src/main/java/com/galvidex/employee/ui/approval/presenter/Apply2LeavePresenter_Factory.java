/*
 * Dagger factory for Apply2LeavePresenter: get() makes a new presenter from the provided
 * DataManager and runs member injection on it before returning, so callers never receive a
 * presenter that has not been through injection.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 请假
 */

public final class Apply2LeavePresenter_Factory implements Factory<Apply2LeavePresenter> {
  /**
   * Applied to each new presenter after construction.
   */
  private final MembersInjector<Apply2LeavePresenter> membersInjector;

  /**
   * Supplies the constructor argument on each get().
   */
  private final Provider<DataManager> mDataManagerProvider;

  public Apply2LeavePresenter_Factory(
      MembersInjector<Apply2LeavePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Apply2LeavePresenter get() {
    Apply2LeavePresenter instance =
        new Apply2LeavePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper equivalent to calling the constructor.
   */
  public static Factory<Apply2LeavePresenter> create(
      MembersInjector<Apply2LeavePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new Apply2LeavePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
