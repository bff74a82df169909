/*
 * Dagger factory for StoreDetailsRepository. It keeps the two holders passed in, and on each get
 * it asks both for their current values and builds a new repository from them, so no instance is
 * cached here. create wraps the holders in a factory, and newStoreDetailsRepository builds a
 * repository directly from ready dependencies.
 */
package com.alvolio.storedetails;

import com.alvolio.util.rx.SchedulerProvider;
import com.alvolio.webservice.LceMobileService;

public final class StoreDetailsRepository_Factory implements dagger.internal.Factory<StoreDetailsRepository> {
    private final javax.a.a_2<LceMobileService> lceMobileServiceProvider;
    private final javax.a.a_2<SchedulerProvider> schedulerProvider;

    public StoreDetailsRepository_Factory(
            javax.a.a_2<LceMobileService> lceMobileServiceProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider) {
        this.lceMobileServiceProvider = lceMobileServiceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final StoreDetailsRepository get() {
        return provideInstance(lceMobileServiceProvider, schedulerProvider);
    }

    public static StoreDetailsRepository_Factory create(
            javax.a.a_2<LceMobileService> lceMobileServiceProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider) {
        return new StoreDetailsRepository_Factory(lceMobileServiceProvider, schedulerProvider);
    }

    public static StoreDetailsRepository newStoreDetailsRepository(LceMobileService lceMobileService, SchedulerProvider schedulerProvider  ) {
        return new StoreDetailsRepository(lceMobileService, schedulerProvider);
    }

    /**
     * Calls get on both holders each time, so every call returns a separate
     * StoreDetailsRepository.
     */
    public static StoreDetailsRepository provideInstance(
            javax.a.a_2<LceMobileService> lceMobileServiceProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider) {
        return new StoreDetailsRepository(lceMobileServiceProvider.get(), schedulerProvider.get());
    }
}
