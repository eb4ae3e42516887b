/*
 * Dagger factory for Apply2RefuelingPresenter: every get() builds a new presenter with the
 * DataManager from the provider, performs member injection on it, and only then returns it.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 加油申请流程
 */

public final class Apply2RefuelingPresenter_Factory implements Factory<Apply2RefuelingPresenter> {
  /**
   * Fills injectable members once the constructor has run.
   */
  private final MembersInjector<Apply2RefuelingPresenter> membersInjector;

  /**
   * Consulted on each get() for the constructor's argument.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public Apply2RefuelingPresenter_Factory(
      MembersInjector<Apply2RefuelingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Apply2RefuelingPresenter get() {
    Apply2RefuelingPresenter instance =
        new Apply2RefuelingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static form of the constructor, taking the same two arguments.
   */
  public static Factory<Apply2RefuelingPresenter> create(
      MembersInjector<Apply2RefuelingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new Apply2RefuelingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
