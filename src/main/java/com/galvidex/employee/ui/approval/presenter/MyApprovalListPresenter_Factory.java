/*
 * A Dagger factory for MyApprovalListPresenter. Each get call constructs a new presenter from the
 * provided DataManager, applies members injection and returns it, so every provided instance
 * starts its paging at page 1.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyApprovalListPresenter_Factory implements Factory<MyApprovalListPresenter> {
  private final MembersInjector<MyApprovalListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MyApprovalListPresenter_Factory(
      MembersInjector<MyApprovalListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyApprovalListPresenter get() {
    MyApprovalListPresenter presenter = new MyApprovalListPresenter(mDataManagerProvider.get());
    // Injection happens after construction because it operates on an existing presenter instance.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyApprovalListPresenter> create(
      MembersInjector<MyApprovalListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyApprovalListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
