/*
 * Builds DriverRegisterPresenter instances. Each get call takes a DataManager from the provider
 * and passes it to the package-private constructor. It then runs the members injector on the new
 * object before returning it.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverRegisterPresenter_Factory
        implements Factory<DriverRegisterPresenter> {
    private final MembersInjector<DriverRegisterPresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public DriverRegisterPresenter_Factory(
            MembersInjector<DriverRegisterPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DriverRegisterPresenter get() {
        DriverRegisterPresenter instance =
                new DriverRegisterPresenter(mDataManagerProvider.get());
        // Member injection runs after construction, so any injected fields are still unset while
        // the constructor runs; the constructor only stores the DataManager.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DriverRegisterPresenter> create(
            MembersInjector<DriverRegisterPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        // Static shortcut for the constructor; because get always uses new, each call on the
        // result returns a fresh presenter, not a cached one.
        return new DriverRegisterPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
