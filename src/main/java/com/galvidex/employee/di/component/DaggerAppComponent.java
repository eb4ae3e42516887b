/*
 * Implements AppComponent as a chain of providers. The OkHttp client feeds Retrofit, Retrofit
 * feeds the StrategyApis service, and the service feeds RetrofitHelper and so the HttpHelper.
 * HttpHelper, DBHelper and PreferencesHelper together feed the DataManager. The Builder collects
 * the two modules and passes them to the constructor, which wires every provider at once. The
 * objects themselves are only made when getDataManager pulls through the chain, and App builds
 * this component once in onCreate.
 */
package com.galvidex.employee.di.component;

import com.galvidex.employee.di.module.AppModule;
import com.galvidex.employee.di.module.AppModule_ProvideDBHelperFactory;
import com.galvidex.employee.di.module.AppModule_ProvideDataManagerFactory;
import com.galvidex.employee.di.module.AppModule_ProvideHttpHelperFactory;
import com.galvidex.employee.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.galvidex.employee.di.module.HttpModule;
import com.galvidex.employee.di.module.HttpModule_ProvideClientFactory;
import com.galvidex.employee.di.module.HttpModule_ProvideStrategyRetrofitFactory;
import com.galvidex.employee.di.module.HttpModule_ProvideStrategyServiceFactory;
import com.galvidex.employee.http.HttpHelper;
import com.galvidex.employee.http.RetrofitHelper;
import com.galvidex.employee.http.RetrofitHelper_Factory;
import com.galvidex.employee.http.api.StrategyApis;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.db.DBHelper;
import com.galvidex.employee.model.db.RealmHelper_Factory;
import com.galvidex.employee.prefs.ImplPreferencesHelper_Factory;
import com.galvidex.employee.prefs.PreferencesHelper;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    /**
     * One provider per binding. All but retrofitHelperProvider are ScopedProvider wrappers, and
     * each is assigned only in initialize.
     */
    private Provider<OkHttpClient> provideClientProvider;
    private Provider<Retrofit> provideStrategyRetrofitProvider;
    private Provider<StrategyApis> provideStrategyServiceProvider;
    private Provider<RetrofitHelper> retrofitHelperProvider;
    private Provider<HttpHelper> provideHttpHelperProvider;
    private Provider<DBHelper> provideDBHelperProvider;
    private Provider<PreferencesHelper> providePreferencesHelperProvider;
    private Provider<DataManager> provideDataManagerProvider;

    /**
     * Private, so instances come only from Builder.build, which has already filled in any missing
     * module; initialize therefore never sees a null module.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only providers are wired here; nothing is built until getDataManager is first called. The
     * @Singleton bindings are wrapped in ScopedProvider, so the client, Retrofit, service, helpers
     * and DataManager are each built once per component. Each provider must be assigned before the
     * ones built from it.
     */
    private void initialize(final Builder builder) {
        this.provideClientProvider = ScopedProvider.create(HttpModule_ProvideClientFactory.create(builder.httpModule));
        // Passes the client provider, not a client, so no OkHttpClient is made until the Retrofit
        // is first needed.
        this.provideStrategyRetrofitProvider = ScopedProvider.create(HttpModule_ProvideStrategyRetrofitFactory.create(builder.httpModule, provideClientProvider));
        this.provideStrategyServiceProvider = ScopedProvider.create(HttpModule_ProvideStrategyServiceFactory.create(builder.httpModule, provideStrategyRetrofitProvider));
        // Not scoped itself: the HttpHelper binding that uses it is, so only one is ever built.
        this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideStrategyServiceProvider);
        this.provideHttpHelperProvider = ScopedProvider.create(AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
        // RealmHelper opens no Realm when built, so building the DataManager does not touch Realm.
        this.provideDBHelperProvider = ScopedProvider.create(AppModule_ProvideDBHelperFactory.create(builder.appModule, RealmHelper_Factory.create()));
        this.providePreferencesHelperProvider = ScopedProvider.create(AppModule_ProvidePreferencesHelperFactory.create(builder.appModule, ImplPreferencesHelper_Factory.create()));
        // Takes the three scoped helper providers. When first asked, the DataManager pulls each
        // helper, and each helper pulls its own chain, e.g. HttpHelper, then RetrofitHelper, then
        // StrategyApis, then Retrofit, then OkHttpClient.
        this.provideDataManagerProvider = ScopedProvider.create(AppModule_ProvideDataManagerFactory.create(builder.appModule, provideHttpHelperProvider, provideDBHelperProvider, providePreferencesHelperProvider));
    }

    @Override
    public DataManager getDataManager() {
        // The first call builds the whole graph under the scoped wrappers; later calls return that
        // same DataManager.
        return provideDataManagerProvider.get();
    }

    /**
     * Both modules have no-arg constructors, so build() creates any module that was not set.
     */
    public static final class Builder {
        /**
         * Null until its setter is called or build fills it in.
         */
        private AppModule appModule;
        private HttpModule httpModule;

        private Builder() {
        }

        /**
         * Each call makes a separate component with fresh ScopedProviders, so calling build twice
         * gives two sets of singletons.
         */
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once, so a bad argument fails here; leaving the setter uncalled instead
         * lets build supply a default module.
         */
        public Builder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }

        /**
         * Same rule as appModule: null throws, and an unset module is created by build.
         */
        public Builder httpModule(HttpModule httpModule) {
            if (httpModule == null) {
                throw new NullPointerException("httpModule");
            }
            this.httpModule = httpModule;
            return this;
        }
    }
}
