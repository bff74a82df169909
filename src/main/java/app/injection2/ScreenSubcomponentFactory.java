package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.PastOrdersFragment;

/**
 * Creates the ScreenSubcomponent used to inject a PastOrdersFragment, backed by the app component.
 */
public final class ScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ScreenSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * A wrong type throws ClassCastException and null throws NullPointerException, both before the
     * subcomponent is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((PastOrdersFragment) obj).getClass();
        return new ScreenSubcomponent(this.appComponent);
    }
}
