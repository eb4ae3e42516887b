/*
 * Dagger factory that builds Apply2AttendancePresenter: each get() call creates a fresh presenter
 * from the provided DataManager, then runs member injection on it before handing it out.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 补打卡
 */

public final class Apply2AttendancePresenter_Factory implements Factory<Apply2AttendancePresenter> {
  /**
   * Fills any injectable fields and methods after construction.
   */
  private final MembersInjector<Apply2AttendancePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public Apply2AttendancePresenter_Factory(
      MembersInjector<Apply2AttendancePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Apply2AttendancePresenter get() {
    Apply2AttendancePresenter instance =
        new Apply2AttendancePresenter(mDataManagerProvider.get());
    // Member injection must follow the constructor, since it needs the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point; same as calling the constructor.
   */
  public static Factory<Apply2AttendancePresenter> create(
      MembersInjector<Apply2AttendancePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new Apply2AttendancePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
