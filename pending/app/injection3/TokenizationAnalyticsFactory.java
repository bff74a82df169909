package app.injection3;

import analytics.FirebaseAnalyticsUtil;
import analytics.OrderAnalyticsParams;
import app.device.CardTypeList;
import com.alvolio.data.Store;

/**
 * This produces CreditCardAnalytics rather than a type named after the factory.
 * PaymentViewModelFactory consumes it through tokenizationAnalyticsProvider.
 */
public final class TokenizationAnalyticsFactory implements td.d<CreditCardAnalytics> {
    private final cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;

    private final cf.a_2<OrderAnalyticsParams> analyticParamBuilderProvider;

    private final cf.a_2<Store> storeProvider;

    private final cf.a_2<CardTypeList> cardTypeHelperProvider;

    public TokenizationAnalyticsFactory(
            cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
            cf.a_2<OrderAnalyticsParams> analyticParamBuilderProvider,
            cf.a_2<Store> storeProvider,
            cf.a_2<CardTypeList> cardTypeHelperProvider) {
        this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
        this.analyticParamBuilderProvider = analyticParamBuilderProvider;
        this.storeProvider = storeProvider;
        this.cardTypeHelperProvider = cardTypeHelperProvider;
    }

    public static TokenizationAnalyticsFactory create(
            cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
            cf.a_2<OrderAnalyticsParams> analyticParamBuilderProvider,
            cf.a_2<Store> storeProvider,
            cf.a_2<CardTypeList> cardTypeHelperProvider) {
        return new TokenizationAnalyticsFactory(
                firebaseAnalyticsUtilProvider, analyticParamBuilderProvider, storeProvider, cardTypeHelperProvider);
    }

    /**
     * No null checks happen here. Whatever each argument holds, null included, goes straight into
     * the CreditCardAnalytics constructor.
     */
    public static CreditCardAnalytics newInstance(FirebaseAnalyticsUtil firebaseAnalyticsUtil, OrderAnalyticsParams analyticParamBuilder, Store store, CardTypeList cardTypeHelper) {
        return new CreditCardAnalytics(firebaseAnalyticsUtil, analyticParamBuilder, store, cardTypeHelper);
    }

    @Override
    public CreditCardAnalytics get() {
        return newInstance(
                firebaseAnalyticsUtilProvider.get(),
                analyticParamBuilderProvider.get(),
                storeProvider.get(),
                cardTypeHelperProvider.get());
    }
}
