/*
 * Builds MessageListPresenter objects for dependency injection. It takes the DataManager from its
 * provider, and after the constructor runs it injects any members.
 */
package com.galvidex.employee.ui.message.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final MembersInjector<MessageListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MessageListPresenter_Factory(
      MembersInjector<MessageListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MessageListPresenter get() {
    MessageListPresenter instance = new MessageListPresenter(mDataManagerProvider.get());
    // Members are injected after construction, so fields set by the injector are not yet set while
    // the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<MessageListPresenter> create(
      MembersInjector<MessageListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MessageListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
