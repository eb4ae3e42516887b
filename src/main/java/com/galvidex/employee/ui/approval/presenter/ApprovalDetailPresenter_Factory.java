/*
 * A Dagger factory for ApprovalDetailPresenter. Each get call draws a DataManager from the
 * provider, constructs a new presenter, applies members injection to it and returns it, so callers
 * never share an instance through this factory.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalDetailPresenter_Factory implements Factory<ApprovalDetailPresenter> {
  private final MembersInjector<ApprovalDetailPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ApprovalDetailPresenter_Factory(
      MembersInjector<ApprovalDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ApprovalDetailPresenter get() {
    ApprovalDetailPresenter presenter = new ApprovalDetailPresenter(mDataManagerProvider.get());
    // Injection after construction, since it needs a live object to fill.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ApprovalDetailPresenter> create(
      MembersInjector<ApprovalDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ApprovalDetailPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
