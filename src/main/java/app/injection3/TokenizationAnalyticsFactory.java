/*
 * Builds CreditCardAnalytics objects for injection through the dagger.internal.Factory interface.
 * Four providers are stored when the factory is made. Each get() call resolves them and passes the
 * values to newInstance, which constructs a new analytics object every time.
 */
package app.injection3;

import analytics.FirebaseAnalyticsUtil;
import analytics.OrderAnalyticsParams;
import app.device.CardTypeList;
import com.alvolio.data.Store;

public final class TokenizationAnalyticsFactory implements dagger.internal.Factory<CreditCardAnalytics> {
    private final javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;

    private final javax.inject.Provider<OrderAnalyticsParams> analyticParamBuilderProvider;

    private final javax.inject.Provider<Store> storeProvider;

    private final javax.inject.Provider<CardTypeList> cardTypeHelperProvider;

    /**
     * Keeps the providers unresolved and unchecked; a null one only fails, with a
     * NullPointerException, when get() calls it.
     */
    public TokenizationAnalyticsFactory(
            javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
            javax.inject.Provider<OrderAnalyticsParams> analyticParamBuilderProvider,
            javax.inject.Provider<Store> storeProvider,
            javax.inject.Provider<CardTypeList> cardTypeHelperProvider) {
        this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
        this.analyticParamBuilderProvider = analyticParamBuilderProvider;
        this.storeProvider = storeProvider;
        this.cardTypeHelperProvider = cardTypeHelperProvider;
    }

    public static TokenizationAnalyticsFactory create(
            javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
            javax.inject.Provider<OrderAnalyticsParams> analyticParamBuilderProvider,
            javax.inject.Provider<Store> storeProvider,
            javax.inject.Provider<CardTypeList> cardTypeHelperProvider) {
        return new TokenizationAnalyticsFactory(
                firebaseAnalyticsUtilProvider, analyticParamBuilderProvider, storeProvider, cardTypeHelperProvider);
    }

    /**
     * Builds an analytics object from values the caller already holds; the four arguments reach
     * the constructor in the same order and without changes.
     */
    public static CreditCardAnalytics newInstance(FirebaseAnalyticsUtil firebaseAnalyticsUtil, OrderAnalyticsParams analyticParamBuilder, Store store, CardTypeList cardTypeHelper) {
        return new CreditCardAnalytics(firebaseAnalyticsUtil, analyticParamBuilder, store, cardTypeHelper);
    }

    @Override
    public CreditCardAnalytics get() {
        // Resolves the providers left to right, starting with the analytics utility and ending
        // with the card-type list. An exception from any of them stops the call before the later
        // providers run or anything is constructed.
        return newInstance(
                firebaseAnalyticsUtilProvider.get(),
                analyticParamBuilderProvider.get(),
                storeProvider.get(),
                cardTypeHelperProvider.get());
    }
}
