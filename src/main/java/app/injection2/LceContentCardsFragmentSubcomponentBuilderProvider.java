/*
 * Each get() call builds a new LceContentCardsFragmentSubcomponentBuilder from the
 * PaymentComponent's appComponent and self; no builder is reused.
 */
package app.injection2;

public final class LceContentCardsFragmentSubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final PaymentComponent source;

    public LceContentCardsFragmentSubcomponentBuilderProvider(PaymentComponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new LceContentCardsFragmentSubcomponentBuilder(this.source.appComponent, this.source.self);
    }
}
