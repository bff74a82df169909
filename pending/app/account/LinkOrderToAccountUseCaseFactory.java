package app.account;

import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.prefs.PreferenceStore;
import com.alvolio.util.AccountManager;

public final class LinkOrderToAccountUseCaseFactory implements td.d {
    public final cf.a_2<CoroutinesDispatcherProvider> clockProvider;
    public final cf.a_2<PreferenceStore> repositoryProvider;
    public final cf.a_2<AccountRepository> serviceProvider;
    public final cf.a_2<AccountManager> utilProvider;

    public LinkOrderToAccountUseCaseFactory(cf.a_2 provider, td.b_2 scopedProvider, cf.a_2 provider2) {
        this.serviceProvider = provider;
        this.utilProvider = scopedProvider;
        this.repositoryProvider = provider2;
        // The clock dependency is not injected. Every instance shares this fixed provider, so a
        // caller cannot swap it through the constructor.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        // The argument order must match the use case's constructor.
        return new LinkOrderToAccountUseCase(this.serviceProvider.get(), this.utilProvider.get(), this.repositoryProvider.get(), this.clockProvider.get());
    }
}
