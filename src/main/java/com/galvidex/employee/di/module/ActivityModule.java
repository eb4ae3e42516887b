/*
 * Hands the stored activity to the Activity binding of an activity-scoped graph, unchanged.
 */
package com.galvidex.employee.di.module;

import android.app.Activity;

import com.galvidex.employee.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the activity an ActivityComponent is built for.
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        // A null here makes the matching factory throw, so a real activity must be passed in.
        return mActivity;
    }
}
