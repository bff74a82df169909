/*
 * Each get() creates a new DealsFragmentSubcomponentBuilder from the MainNavigationSubcomponent's
 * appComponent and selfRef fields, read when get() runs, so no builder is reused.
 */
package app.injection2;

public final class DealsFragmentSubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent component;

    public DealsFragmentSubcomponentBuilderProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.component = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new DealsFragmentSubcomponentBuilder(this.component.appComponent, this.component.selfRef);
    }
}
