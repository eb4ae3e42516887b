package com.galvidex.employee.di.component;

import com.galvidex.employee.di.module.AppModule;
import com.galvidex.employee.di.module.HttpModule;
import com.galvidex.employee.model.DataManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide graph, built once by App. The activity and fragment components depend on it
 * for the DataManager.
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    /**
     * The single DataManager of the app (network, Realm database and preferences).
     */
    DataManager getDataManager();
}
