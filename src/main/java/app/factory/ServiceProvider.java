/*
 * Chooses what to build from the index given at construction: index 0 makes a ForceUpdatePrompt
 * from a ResourceUtil and a ConfigStub, and any other index makes a CustomMenuRepository from an
 * ApiCallManager and an LceMobileService. Both providers are read on every get() call, so each
 * call returns a new object.
 */
package app.factory;

import app.config.ConfigStub;

import com.alvolio.util.ResourceUtil;

import com.alvolio.webservice.ApiCallManager;

import com.alvolio.webservice.LceMobileService;

import custom.menu.CustomMenuRepository;

public final class ServiceProvider implements dagger.internal.Factory {
    public final int index;
    /**
     * What each provider must yield depends on index, since get() casts their values to different
     * types in each branch.
     */
    public final javax.inject.Provider firstDependency;
    public final javax.inject.Provider secondDependency;

    // Constructor
    public ServiceProvider(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, int index) {
        super();
        this.index = index;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    // Virtual methods
    @Override
    public final Object get() {
        Object object0;
        if (this.index == 0) {
            ResourceUtil resourceUtil = (ResourceUtil) this.firstDependency.get();
            ConfigStub configStub = (ConfigStub) this.secondDependency.get();
            object0 = new ForceUpdatePrompt(resourceUtil, configStub);
            return object0;
        }
        ApiCallManager apiCallManager = (ApiCallManager) this.firstDependency.get();
        LceMobileService lceMobileService = (LceMobileService) this.secondDependency.get();
        object0 = new CustomMenuRepository(apiCallManager, lceMobileService);
        return object0;
    }
}
