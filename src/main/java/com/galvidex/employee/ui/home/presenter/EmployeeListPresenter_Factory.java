package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeListPresenter_Factory implements Factory<EmployeeListPresenter> {
  private final MembersInjector<EmployeeListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public EmployeeListPresenter_Factory(
      MembersInjector<EmployeeListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public EmployeeListPresenter get() {
    EmployeeListPresenter instance = new EmployeeListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EmployeeListPresenter> create(
      MembersInjector<EmployeeListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new EmployeeListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
