package app.injection2;

/**
 * Each get() returns a new MainNavigationContactInfoFragmentSubcomponentFactory that holds this
 * navigation subcomponent for later child injection.
 */
public final class ContactInfoFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public ContactInfoFragmentSubcomponentFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new MainNavigationContactInfoFragmentSubcomponentFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.selfRef);
    }
}
