package app.injection2;

import orderhistory.OrderHistoryFragment;

import dagger.android.AndroidInjector;

public final class OrderHistoryFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    /**
     * Only appComponent is stored. The returned injector depends on app-level bindings alone.
     */
    public OrderHistoryFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * Accepts only an OrderHistoryFragment seed; other types throw ClassCastException.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((OrderHistoryFragment) seedInstance).getClass();
        return new OrderHistoryFragmentMembersInjector(this.appComponent);
    }
}
