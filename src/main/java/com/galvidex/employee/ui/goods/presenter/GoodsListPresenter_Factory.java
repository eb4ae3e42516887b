/*
 * Supplies GoodsListPresenter instances for dependency injection; get builds a fresh presenter
 * from the provider's DataManager and then applies member injection, so each call yields a
 * separate presenter with its own page counter.
 */
package com.galvidex.employee.ui.goods.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  private final MembersInjector<GoodsListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public GoodsListPresenter_Factory(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GoodsListPresenter get() {
    GoodsListPresenter instance = new GoodsListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that wraps the given injector and provider in a new factory without further
   * checks.
   */
  public static Factory<GoodsListPresenter> create(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new GoodsListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
