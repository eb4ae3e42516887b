/*
 * A Dagger factory for MyApprovalIndexPresenter. On each get call it obtains a DataManager from
 * its provider, constructs a new presenter with it, performs members injection on that instance
 * and returns it, keeping nothing between calls.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyApprovalIndexPresenter_Factory implements Factory<MyApprovalIndexPresenter> {
  private final MembersInjector<MyApprovalIndexPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MyApprovalIndexPresenter_Factory(
      MembersInjector<MyApprovalIndexPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyApprovalIndexPresenter get() {
    MyApprovalIndexPresenter presenter = new MyApprovalIndexPresenter(mDataManagerProvider.get());
    // Members injection must follow construction, since it fills @Inject fields or methods on an
    // instance that already exists.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyApprovalIndexPresenter> create(
      MembersInjector<MyApprovalIndexPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyApprovalIndexPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
