package com.galvidex.employee.di.module;

import com.galvidex.employee.http.HttpHelper;
import com.galvidex.employee.http.RetrofitHelper;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.db.DBHelper;
import com.galvidex.employee.model.db.RealmHelper;
import com.galvidex.employee.prefs.ImplPreferencesHelper;
import com.galvidex.employee.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the three helper interfaces to their implementations and assembles the DataManager from
 * them; all are app singletons.
 */
@Module
public class AppModule {

    /**
     * Callers see only the HttpHelper interface; this scope is what keeps a single RetrofitHelper
     * in the app.
     */
    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DBHelper provideDBHelper(RealmHelper realmHelper) {
        return realmHelper;
    }

    /**
     * ImplPreferencesHelper takes no injected dependencies, so this binding needs nothing else
     * from the graph.
     */
    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    /**
     * DataManager's constructor carries no @Inject, so it is built here.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        // Every caller of the DataManager shares the same three helper instances.
        return new DataManager(httpHelper, dbHelper, preferencesHelper);
    }
}
