/*
 * Dagger factory for Apply2ExpenseAccountPresenter: each get() builds a new presenter around the
 * DataManager the provider supplies, runs member injection on it, and returns it.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 费用申请流程
 */

public final class Apply2ExpenseAccountPresenter_Factory implements Factory<Apply2ExpenseAccountPresenter> {
  private final MembersInjector<Apply2ExpenseAccountPresenter> membersInjector;

  /**
   * Queried once per get(), just before the constructor runs.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public Apply2ExpenseAccountPresenter_Factory(
      MembersInjector<Apply2ExpenseAccountPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Apply2ExpenseAccountPresenter get() {
    Apply2ExpenseAccountPresenter instance =
        new Apply2ExpenseAccountPresenter(mDataManagerProvider.get());
    // Injection follows construction so it can reach the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equal to the public constructor.
   */
  public static Factory<Apply2ExpenseAccountPresenter> create(
      MembersInjector<Apply2ExpenseAccountPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new Apply2ExpenseAccountPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
