package com.galvidex.employee.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.galvidex.employee.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the fragment a FragmentComponent is built for; the activity it provides is the fragment's
 * host, so the fragment must be attached when it is asked for.
 */
@Module
public class FragmentModule {

    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        // getActivity() is null before attach and after detach; the provider then throws
        // NullPointerException instead of handing it on.
        return mFragment.getActivity();
    }
}
