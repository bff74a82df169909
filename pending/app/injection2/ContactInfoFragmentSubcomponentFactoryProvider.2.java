package app.injection2;

public final class ContactInfoFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent component;

    public ContactInfoFragmentSubcomponentFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.component = orderConfirmationComponent;
    }

    /**
     * Each call makes a new factory from this component's app and self fields.
     */
    @Override
    public final Object get() {
        return new ContactInfoFragmentSubcomponentFactory(this.component.app, this.component.self);
    }
}
