/*
 * Builds PaymentTokenRepository objects for injection through the dagger.internal.Factory
 * interface. The three providers are stored when the factory is made. Each get() call then
 * resolves them and passes the results to newInstance, which calls the repository constructor, so
 * every call yields a new repository.
 */
package app.injection3;

import com.alvolio.webservice.ApiCallManager;
import com.alvolio.webservice.LceMobileService;
import com.alvolio.webservice.RequestHeaderProvider;

public final class PaymentTokenRepositoryFactory implements dagger.internal.Factory<PaymentTokenRepository> {
    private final javax.inject.Provider<ApiCallManager> apiCallManagerProvider;

    private final javax.inject.Provider<RequestHeaderProvider> requestHeaderBuilderProvider;

    private final javax.inject.Provider<LceMobileService> lceMobileServiceProvider;

    /**
     * Stores the providers without resolving them or checking them for null; a null provider fails
     * with a NullPointerException only when get() later calls it.
     */
    public PaymentTokenRepositoryFactory(
            javax.inject.Provider<ApiCallManager> apiCallManagerProvider,
            javax.inject.Provider<RequestHeaderProvider> requestHeaderBuilderProvider,
            javax.inject.Provider<LceMobileService> lceMobileServiceProvider) {
        this.apiCallManagerProvider = apiCallManagerProvider;
        this.requestHeaderBuilderProvider = requestHeaderBuilderProvider;
        this.lceMobileServiceProvider = lceMobileServiceProvider;
    }

    public static PaymentTokenRepositoryFactory create(
            javax.inject.Provider<ApiCallManager> apiCallManagerProvider,
            javax.inject.Provider<RequestHeaderProvider> requestHeaderBuilderProvider,
            javax.inject.Provider<LceMobileService> lceMobileServiceProvider) {
        return new PaymentTokenRepositoryFactory(
                apiCallManagerProvider, requestHeaderBuilderProvider, lceMobileServiceProvider);
    }

    /**
     * Takes dependencies that are already resolved, so a repository can be built without
     * providers; the arguments go to the constructor in the same order.
     */
    public static PaymentTokenRepository newInstance(ApiCallManager apiCallManager, RequestHeaderProvider requestHeaderBuilder, LceMobileService service) {
        return new PaymentTokenRepository(apiCallManager, requestHeaderBuilder, service);
    }

    @Override
    public PaymentTokenRepository get() {
        // Java evaluates arguments left to right, so the call-manager provider is resolved first
        // and the service provider last.
        return newInstance(
                apiCallManagerProvider.get(),
                requestHeaderBuilderProvider.get(),
                lceMobileServiceProvider.get());
    }
}
