/*
 * Creates DriverRegisterStep1Presenter objects. get builds the presenter from the DataManager the
 * provider returns, applies the members injector to the finished instance and returns it.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverRegisterStep1Presenter_Factory
        implements Factory<DriverRegisterStep1Presenter> {
    private final MembersInjector<DriverRegisterStep1Presenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public DriverRegisterStep1Presenter_Factory(
            MembersInjector<DriverRegisterStep1Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DriverRegisterStep1Presenter get() {
        DriverRegisterStep1Presenter instance =
                new DriverRegisterStep1Presenter(mDataManagerProvider.get());
        // Injection must follow construction, because the injector works on an existing instance;
        // the constructor itself only keeps the DataManager.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DriverRegisterStep1Presenter> create(
            MembersInjector<DriverRegisterStep1Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        // Static factory with the same effect as the constructor; every get on the returned
        // factory creates a new presenter instead of reusing one.
        return new DriverRegisterStep1Presenter_Factory(membersInjector, mDataManagerProvider);
    }
}
