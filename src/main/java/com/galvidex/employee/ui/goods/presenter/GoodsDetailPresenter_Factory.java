/*
 * Builds GoodsDetailPresenter instances for dependency injection: each get call pulls a
 * DataManager from the provider, passes it to the constructor, then lets the members injector fill
 * any injected fields before returning the new instance.
 */
package com.galvidex.employee.ui.goods.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public GoodsDetailPresenter_Factory(
      MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GoodsDetailPresenter get() {
    GoodsDetailPresenter instance = new GoodsDetailPresenter(mDataManagerProvider.get());
    // Member injection runs after construction, so injected fields are set only once the
    // constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoodsDetailPresenter> create(
      MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new GoodsDetailPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
