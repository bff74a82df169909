/*
 * Each get() call builds a new TBSF from the OrderConfirmationComponent's app and self fields,
 * uncached.
 */
package app.injection2;

public final class TBSFProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent source;

    public TBSFProvider(OrderConfirmationComponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new TBSF(this.source.app, this.source.self);
    }
}
