/*
 * Builds an AccountRepository from three providers. A ServiceFactory supplies the ApiCallManager,
 * a scoped provider the LceMobileService, and a RequestHeaderProviderFactory the
 * RequestHeaderProvider.
 */
package app.account;

import com.alvolio.webservice.ApiCallManager;
import com.alvolio.webservice.LceMobileService;
import com.alvolio.webservice.RequestHeaderProvider;
import com.alvolio.webservice.RequestHeaderProviderFactory;
import com.alvolio.webservice.ServiceFactory;

public final class ApiServiceFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<RequestHeaderProvider> clientProvider;
    public final javax.inject.Provider<ApiCallManager> apiProvider;
    public final javax.inject.Provider<LceMobileService> serviceProvider;

    public ApiServiceFactory(ServiceFactory serviceFactory, dagger.internal.Provider scopedProvider, RequestHeaderProviderFactory requestHeaderProviderFactory) {
        this.apiProvider = serviceFactory;
        this.serviceProvider = scopedProvider;
        this.clientProvider = requestHeaderProviderFactory;
    }

    @Override
    public final Object get() {
        // Each call creates a new repository, asking the ApiCallManager, LceMobileService and
        // RequestHeaderProvider providers in that order.
        return new AccountRepository(this.apiProvider.get(), this.serviceProvider.get(), this.clientProvider.get());
    }
}
