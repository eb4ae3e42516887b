/*
 * Supplies WebviewPresenter instances for Dagger by pairing a DataManager provider with a members
 * injector.
 */
package com.galvidex.employee.ui.web.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WebviewPresenter. It builds a new instance per get() and injects members
 * after construction.
 */
public final class WebviewPresenter_Factory implements Factory<WebviewPresenter> {
  private final MembersInjector<WebviewPresenter> membersInjector;

  /**
   * Consulted on every get(), so each presenter receives whatever DataManager the provider hands
   * out at that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public WebviewPresenter_Factory(
      MembersInjector<WebviewPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WebviewPresenter get() {
    WebviewPresenter presenter = new WebviewPresenter(mDataManagerProvider.get());
    // Runs after the constructor, because injection into fields or methods needs an object that
    // already exists.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that does the same as calling the constructor with these two arguments.
   */
  public static Factory<WebviewPresenter> create(
      MembersInjector<WebviewPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WebviewPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
