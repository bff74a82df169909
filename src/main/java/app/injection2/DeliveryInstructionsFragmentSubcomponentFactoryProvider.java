/*
 * Builds a new DeliveryInstructionsFragmentSubcomponentFactory on each get from the stored
 * MainNavigationSubcomponent's appComponent and selfRef, read when get runs. Each caller therefore
 * gets its own factory.
 */
package app.injection2;

public final class DeliveryInstructionsFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent module;

    public DeliveryInstructionsFragmentSubcomponentFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.module = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        MainNavigationSubcomponent mainNavigationSubcomponent = this.module;
        return new DeliveryInstructionsFragmentSubcomponentFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
    }
}
