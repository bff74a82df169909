package app.injection2;

public final class ProviderFactory implements javax.inject.Provider<Object> {
    public final PaymentComponent source;

    public ProviderFactory(PaymentComponent source) {
        this.source = source;
    }

    @Override
    public Object get() {
        // Each call builds a new PaymentReorderGuestSubcomponentFactory from the source's appComponent and self. Nothing is cached.
        return new PaymentReorderGuestSubcomponentFactory(this.source.appComponent, this.source.self);
    }
}
