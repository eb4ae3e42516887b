/*
 * Supplies DriverRegisterStep2Presenter objects. get asks the provider for a DataManager,
 * constructs the presenter with it, then lets the members injector fill in the instance before
 * handing it back.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverRegisterStep2Presenter_Factory
        implements Factory<DriverRegisterStep2Presenter> {
    private final MembersInjector<DriverRegisterStep2Presenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public DriverRegisterStep2Presenter_Factory(
            MembersInjector<DriverRegisterStep2Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DriverRegisterStep2Presenter get() {
        DriverRegisterStep2Presenter instance =
                new DriverRegisterStep2Presenter(mDataManagerProvider.get());
        // Runs after the constructor returns, so nothing set by injection is visible during
        // construction, which only assigns mDataManager.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DriverRegisterStep2Presenter> create(
            MembersInjector<DriverRegisterStep2Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        // Static helper equivalent to the constructor; since get always calls new, each call on
        // the result yields a separate presenter.
        return new DriverRegisterStep2Presenter_Factory(membersInjector, mDataManagerProvider);
    }
}
