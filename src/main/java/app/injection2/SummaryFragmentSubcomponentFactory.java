/*
 * Creates the injector for an OrderHistoryFragment. It returns a TosPpFragmentSubcomponent, which
 * sets that fragment's viewModelFactory, adapterDelegate and resourceUtil from the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.OrderHistoryFragment;

public final class SummaryFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SummaryFragmentSubcomponentFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The cast and getClass throw ClassCastException for other types and NullPointerException for
     * null before the subcomponent is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((OrderHistoryFragment) obj).getClass();
        return new TosPpFragmentSubcomponent(this.appComponent);
    }
}
