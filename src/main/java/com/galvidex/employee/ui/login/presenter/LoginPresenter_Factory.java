/*
 * Builds LoginPresenter for Dagger. get() takes a DataManager from its provider, passes it to the
 * constructor, then runs the members injector on the new object, so any field or method injection
 * happens after construction.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory
        implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    /**
     * Asked once per get(); whether it returns the same DataManager each time depends on how that
     * type is bound.
     */
    private final Provider<DataManager> mDataManagerProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        LoginPresenter instance =
                new LoginPresenter(mDataManagerProvider.get());
        // Must follow construction, because it fills the injected members of an instance that
        // already exists.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Each get() on the factory builds a new presenter.
     */
    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new LoginPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
