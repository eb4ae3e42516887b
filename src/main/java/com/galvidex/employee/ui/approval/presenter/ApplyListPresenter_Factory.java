/*
 * A Dagger factory for ApplyListPresenter that creates a new instance on each get call. The paging
 * state therefore starts fresh, at page 1, for every instance it provides.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyListPresenter_Factory implements Factory<ApplyListPresenter> {
  private final MembersInjector<ApplyListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ApplyListPresenter_Factory(
      MembersInjector<ApplyListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ApplyListPresenter get() {
    ApplyListPresenter presenter = new ApplyListPresenter(mDataManagerProvider.get());
    // Members injection follows construction and fills any @Inject fields or methods of the
    // presenter and its superclasses.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ApplyListPresenter> create(
      MembersInjector<ApplyListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ApplyListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
