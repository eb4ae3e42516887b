/*
 * Dagger factory for Apply2CarForPublicUsePresenter: get() constructs a new presenter with a
 * DataManager taken from the provider, injects its members, and returns it, so no presenter
 * instance is shared between calls.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 用车申请流程
 */

public final class Apply2CarForPublicUsePresenter_Factory implements Factory<Apply2CarForPublicUsePresenter> {
  private final MembersInjector<Apply2CarForPublicUsePresenter> membersInjector;

  /**
   * Asked for a DataManager on every get(); whether that yields one shared object is up to the
   * provider.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public Apply2CarForPublicUsePresenter_Factory(
      MembersInjector<Apply2CarForPublicUsePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Apply2CarForPublicUsePresenter get() {
    Apply2CarForPublicUsePresenter instance =
        new Apply2CarForPublicUsePresenter(mDataManagerProvider.get());
    // Runs after construction because injection targets the built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<Apply2CarForPublicUsePresenter> create(
      MembersInjector<Apply2CarForPublicUsePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new Apply2CarForPublicUsePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
