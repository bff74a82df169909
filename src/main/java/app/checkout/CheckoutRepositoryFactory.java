/*
 * Builds CheckoutRepository objects from three Providers for an ApiCallManager, an
 * LceMobileService and a RequestHeaderProvider. get() reads each Provider once and passes the
 * values in order to newInstance, which calls the repository constructor, so every get() yields a
 * new repository. Being a Dagger Factory, and so a Provider, it can be handed to
 * CheckoutViewModelFactory as its CheckoutRepository source.
 */
package app.checkout;

import com.alvolio.webservice.ApiCallManager;
import com.alvolio.webservice.LceMobileService;
import com.alvolio.webservice.RequestHeaderProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutRepositoryFactory implements Factory<CheckoutRepository> {
    private final Provider<ApiCallManager> apiCallManagerProvider;

    private final Provider<LceMobileService> lceMobileServiceProvider;

    private final Provider<RequestHeaderProvider> requestHeaderBuilderProvider;

    /**
     * Stores the Providers without calling or checking them; a null one surfaces only as a
     * NullPointerException from get().
     */
    public CheckoutRepositoryFactory(Provider<ApiCallManager> apiCallManagerProvider,
                                     Provider<LceMobileService> lceMobileServiceProvider,
                                     Provider<RequestHeaderProvider> requestHeaderBuilderProvider) {
        this.apiCallManagerProvider = apiCallManagerProvider;
        this.lceMobileServiceProvider = lceMobileServiceProvider;
        this.requestHeaderBuilderProvider = requestHeaderBuilderProvider;
    }

    public static CheckoutRepositoryFactory create(Provider<ApiCallManager> apiCallManagerProvider,
                                                   Provider<LceMobileService> lceMobileServiceProvider,
                                                   Provider<RequestHeaderProvider> requestHeaderBuilderProvider) {
        return new CheckoutRepositoryFactory(apiCallManagerProvider,
                lceMobileServiceProvider,
                requestHeaderBuilderProvider);
    }

    /**
     * Builds a repository directly from the three objects, no Provider involved.
     */
    public static CheckoutRepository newInstance(ApiCallManager apiCallManager,
                                                 LceMobileService lceMobileService,
                                                 RequestHeaderProvider requestHeaderProvider) {
        return new CheckoutRepository(apiCallManager, lceMobileService, requestHeaderProvider);
    }

    @Override
    public CheckoutRepository get() {
        // Arguments are evaluated left to right; if apiCallManagerProvider throws, the other two
        // Providers are never asked and no repository is built.
        return newInstance(apiCallManagerProvider.get(), lceMobileServiceProvider.get(),
                requestHeaderBuilderProvider.get());
    }
}
