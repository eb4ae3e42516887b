/*
 * A Dagger factory for ApplyDetailPresenter. get takes a DataManager from the provider, passes it
 * to the constructor, runs members injection on the new presenter and returns it. The factory
 * holds no state beyond the two injected collaborators.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyDetailPresenter_Factory implements Factory<ApplyDetailPresenter> {
  private final MembersInjector<ApplyDetailPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ApplyDetailPresenter_Factory(
      MembersInjector<ApplyDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ApplyDetailPresenter get() {
    ApplyDetailPresenter presenter = new ApplyDetailPresenter(mDataManagerProvider.get());
    // Construction comes first because members injection works on an existing instance; reversing
    // the order is not possible.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ApplyDetailPresenter> create(
      MembersInjector<ApplyDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ApplyDetailPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
