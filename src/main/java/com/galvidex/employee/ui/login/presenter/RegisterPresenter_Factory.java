/*
 * Builds RegisterPresenter instances. get passes the provider's DataManager to the package-private
 * constructor, runs the members injector on the result and returns it.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory
        implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public RegisterPresenter_Factory(
            MembersInjector<RegisterPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public RegisterPresenter get() {
        RegisterPresenter instance =
                new RegisterPresenter(mDataManagerProvider.get());
        // Injection runs on the already constructed object; the constructor only stores the
        // DataManager.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RegisterPresenter> create(
            MembersInjector<RegisterPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        // Static counterpart of the constructor; every get on the returned factory creates a new
        // presenter.
        return new RegisterPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
