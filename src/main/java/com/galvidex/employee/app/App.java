package com.galvidex.employee.app;

import android.app.Application;
import android.webkit.CookieManager;

import com.galvidex.employee.di.component.AppComponent;
import com.galvidex.employee.di.component.DaggerAppComponent;
import com.galvidex.employee.di.module.AppModule;
import com.galvidex.employee.di.module.HttpModule;

/**
 * The application: holds itself for code without a Context and the app-wide Dagger graph. Start-up
 * only wires the graph; network, Realm and preferences are touched on first use.
 */
public class App extends Application {

    /**
     * Set in onCreate; getInstance returns null until the application object has been created.
     */
    private static App instance;
    private static AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule())
                .httpModule(new HttpModule())
                .build();
    }

    /**
     * Drops every cookie (used on sign-out), so pages opened later start without the old session.
     */
    public void removeCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Null means no callback is wanted. flush then writes the cleared store to disk, so a
        // restart cannot bring the old session back.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
