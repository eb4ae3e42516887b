/*
 * Supplies MinePresenter objects for Dagger: get() builds one with a DataManager from the provider
 * and then runs the members injector on it.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MinePresenter get() {
    // MinePresenter's constructor is package-private, so this factory must stay in the same
    // package to call it.
    MinePresenter instance = new MinePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MinePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
