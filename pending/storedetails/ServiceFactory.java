/*
 * Creates LoadDataCoroutine instances from three injected providers: an API call manager, a
 * request header provider and an LceMobileService.
 */
package storedetails;

import javax.inject.Provider;
import com.alvolio.webservice.ApiCallManager;
import com.alvolio.webservice.LceMobileService;
import com.alvolio.webservice.RequestHeaderProvider;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<LoadDataCoroutine> {
    private final Provider<ApiCallManager> apiCallManagerProvider;
    private final Provider<RequestHeaderProvider> headerBuilderProvider;
    private final Provider<LceMobileService> lceMobileServiceProvider;

    public ServiceFactory(Provider<ApiCallManager> provider, Provider<RequestHeaderProvider> provider2, Provider<LceMobileService> provider3) {
        this.apiCallManagerProvider = provider;
        this.headerBuilderProvider = provider2;
        this.lceMobileServiceProvider = provider3;
    }

    /**
     * A static entry point that only wraps the three providers; nothing is resolved until get() is
     * called.
     */
    public static ServiceFactory create(Provider<ApiCallManager> provider, Provider<RequestHeaderProvider> provider2, Provider<LceMobileService> provider3) {
        return new ServiceFactory(provider, provider2, provider3);
    }

    /**
     * Builds from values that are already resolved, bypassing the providers; get() also goes
     * through here, so it is the one place that calls the LoadDataCoroutine constructor.
     */
    public static LoadDataCoroutine newInstance(ApiCallManager apiCallManager, RequestHeaderProvider requestHeaderBuilder, LceMobileService lceMobileService) {
        return new LoadDataCoroutine(apiCallManager, requestHeaderBuilder, lceMobileService);
    }

    @Override
    public LoadDataCoroutine get() {
        // Resolves each provider on every call, so each get() yields a new LoadDataCoroutine.
        return newInstance(this.apiCallManagerProvider.get(), this.headerBuilderProvider.get(), this.lceMobileServiceProvider.get());
    }
}
