/*
 * Produces DriverRegisterStep3Presenter objects. get constructs the presenter with the DataManager
 * taken from the provider and runs the members injector on the new instance before returning it.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverRegisterStep3Presenter_Factory
        implements Factory<DriverRegisterStep3Presenter> {
    private final MembersInjector<DriverRegisterStep3Presenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public DriverRegisterStep3Presenter_Factory(
            MembersInjector<DriverRegisterStep3Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DriverRegisterStep3Presenter get() {
        DriverRegisterStep3Presenter instance =
                new DriverRegisterStep3Presenter(mDataManagerProvider.get());
        // Called after construction because it needs a built instance; the constructor itself only
        // stores the DataManager it receives.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DriverRegisterStep3Presenter> create(
            MembersInjector<DriverRegisterStep3Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        // Static creation method matching the constructor; because get always creates with new,
        // each call on the returned factory gives a distinct presenter.
        return new DriverRegisterStep3Presenter_Factory(membersInjector, mDataManagerProvider);
    }
}
