package com.galvidex.employee.http;

import com.galvidex.employee.http.api.StrategyApis;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new RetrofitHelper from the current StrategyApis of the
 * provider; any scoping is applied outside this class.
 */
public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<StrategyApis> strategyApiServiceProvider;

    public RetrofitHelper_Factory(Provider<StrategyApis> strategyExServiceProvider) {
        this.strategyApiServiceProvider = strategyExServiceProvider;
    }

    @Override
    public RetrofitHelper get() {
        return new RetrofitHelper(strategyApiServiceProvider.get());
    }

    public static Factory<RetrofitHelper> create(Provider<StrategyApis> strategyExServiceProvider) {
        return new RetrofitHelper_Factory(strategyExServiceProvider);
    }
}
