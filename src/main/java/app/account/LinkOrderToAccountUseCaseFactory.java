/*
 * Builds a LinkOrderToAccountUseCase from an AccountRepository, an AccountManager, a
 * PreferenceStore and a CoroutinesDispatcherProvider. The CoroutinesDispatcherProvider is fixed to
 * the holder's INSTANCE.
 */
package app.account;

import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.prefs.PreferenceStore;
import com.alvolio.util.AccountManager;

public final class LinkOrderToAccountUseCaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<PreferenceStore> repositoryProvider;
    public final javax.inject.Provider<AccountRepository> serviceProvider;
    public final javax.inject.Provider<AccountManager> utilProvider;

    /**
     * Only three providers are taken; the fourth dependency needs no input from the caller.
     */
    public LinkOrderToAccountUseCaseFactory(javax.inject.Provider provider, dagger.internal.Provider scopedProvider, javax.inject.Provider provider2) {
        this.serviceProvider = provider;
        this.utilProvider = scopedProvider;
        this.repositoryProvider = provider2;
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        // Each call creates a new use case. The three constructor-supplied providers are asked in
        // parameter order, and the fixed one last.
        return new LinkOrderToAccountUseCase(this.serviceProvider.get(), this.utilProvider.get(), this.repositoryProvider.get(), this.clockProvider.get());
    }
}
