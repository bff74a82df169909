/*
 * Sets an OrderFlowFragment's viewModelFactory from a get() on the application component's
 * resourceProvider at injection time; any other type fails the cast.
 */
package app.injection2;

import orderflow.OrderFlowFragment;

import dagger.android.AndroidInjector;

public final class OrderFlowFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public OrderFlowFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((OrderFlowFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
