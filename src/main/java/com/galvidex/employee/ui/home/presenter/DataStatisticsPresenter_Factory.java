/*
 * Dagger factory for DataStatisticsPresenter. Every get() takes a DataManager from the provider,
 * constructs the presenter with it, and runs the members injector on the new instance before
 * returning it. No instance is kept between calls.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStatisticsPresenter_Factory implements Factory<DataStatisticsPresenter> {
  private final MembersInjector<DataStatisticsPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public DataStatisticsPresenter_Factory(
      MembersInjector<DataStatisticsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DataStatisticsPresenter get() {
    // The provider is queried on each get(), so whatever DataManager binding it supplies is used
    // per instance.
    DataStatisticsPresenter instance = new DataStatisticsPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DataStatisticsPresenter> create(
      MembersInjector<DataStatisticsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new DataStatisticsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
