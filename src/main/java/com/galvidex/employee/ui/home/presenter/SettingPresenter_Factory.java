/*
 * Creates SettingPresenter objects for Dagger by building each one with a DataManager from the
 * provider and then applying the members injector.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    // The constructor is package-private, so this factory has to live in the presenter's package.
    SettingPresenter instance = new SettingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static entry point does the same as calling the constructor with the same injector and
   * provider.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SettingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
