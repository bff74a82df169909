/*
 * Builds a StoreLocationAnalytics on each get() from a Store provider and two analytics helpers.
 */
package storedetails;

import analytics.FirebaseAnalyticsUtil;
import analytics.OrderAnalyticsParams;
import javax.inject.Provider;
import com.alvolio.data.Store;
import dagger.internal.Factory;

public final class AddressFactory implements Factory {

    public final Provider<Store> storeProvider;
    public final Provider<FirebaseAnalyticsUtil> addressProvider;
    public final Provider<OrderAnalyticsParams> addressBookProvider;

    public AddressFactory(Provider<Store> provider, Provider<FirebaseAnalyticsUtil> provider2, Provider<OrderAnalyticsParams> provider3) {
        this.storeProvider = provider;
        this.addressProvider = provider2;
        this.addressBookProvider = provider3;
    }

    @Override
    public final Object get() {
        // The Store provider itself is passed, not its value, so resolving the Store is left to
        // StoreLocationAnalytics, while the other two providers are resolved here on every call.
        return new StoreLocationAnalytics(this.storeProvider, this.addressProvider.get(), this.addressBookProvider.get());
    }
}
