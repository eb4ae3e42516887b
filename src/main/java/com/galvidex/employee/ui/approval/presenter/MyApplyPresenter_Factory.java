/*
 * A Dagger factory for MyApplyPresenter. get builds a new presenter from the provided DataManager
 * and then applies members injection before handing it back, creating a fresh instance every time.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyApplyPresenter_Factory implements Factory<MyApplyPresenter> {
  private final MembersInjector<MyApplyPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MyApplyPresenter_Factory(
      MembersInjector<MyApplyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyApplyPresenter get() {
    MyApplyPresenter presenter = new MyApplyPresenter(mDataManagerProvider.get());
    // Runs after the constructor because members injection needs an existing object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyApplyPresenter> create(
      MembersInjector<MyApplyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyApplyPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
