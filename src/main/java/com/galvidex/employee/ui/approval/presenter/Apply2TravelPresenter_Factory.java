/*
 * A Dagger factory that builds a fresh Apply2TravelPresenter on each get call. It passes the
 * DataManager from its provider to the package-private constructor, then runs the members injector
 * on the new instance before returning it.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Apply2TravelPresenter_Factory implements Factory<Apply2TravelPresenter> {
  private final MembersInjector<Apply2TravelPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public Apply2TravelPresenter_Factory(
      MembersInjector<Apply2TravelPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public Apply2TravelPresenter get() {
    Apply2TravelPresenter presenter = new Apply2TravelPresenter(mDataManagerProvider.get());
    // Members injection needs an existing object, so it runs after construction; it fills any
    // @Inject fields or methods on the presenter and its superclasses.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<Apply2TravelPresenter> create(
      MembersInjector<Apply2TravelPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new Apply2TravelPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
