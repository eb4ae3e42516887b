/*
 * Dagger factory that builds a RetrofitHelper, taking its StrategyApis from the supplied provider.
 */
package com.galvidex.employee.http;

import com.galvidex.employee.http.api.StrategyApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<StrategyApis> strategyApiServiceProvider;

    public RetrofitHelper_Factory(Provider<StrategyApis> strategyApiServiceProvider) {
        this.strategyApiServiceProvider = strategyApiServiceProvider;
    }

    @Override
    public RetrofitHelper get() {
        // Each get() constructs a new helper; whether the service is shared depends on how the
        // provider is scoped.
        return new RetrofitHelper(strategyApiServiceProvider.get());
    }

    public static Factory<RetrofitHelper> create(Provider<StrategyApis> strategyApiServiceProvider) {
        return new RetrofitHelper_Factory(strategyApiServiceProvider);
    }
}
