/*
 * Dagger factory as a one-constant enum: create() returns INSTANCE, and get() builds a new
 * ImplPreferencesHelper on each call.
 */
package com.galvidex.employee.prefs;

import dagger.internal.Factory;

public enum ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
    INSTANCE;

    @Override public ImplPreferencesHelper get() {
        return new ImplPreferencesHelper();
    }

    public static Factory<ImplPreferencesHelper> create() {
        return INSTANCE;
    }
}
