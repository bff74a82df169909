/*
 * Dagger Android factory that accepts a non-null PrizeMessageDialogFragment and returns a new
 * PrizeMessageDialogFragmentInjector bound to the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.galbemex.PrizeMessageDialogFragment;

public final class PrizeMessageDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PrizeMessageDialogFragmentSubcomponentFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException on a wrong type, and requireNonNull throws
        // NullPointerException on null.
        Objects.requireNonNull((PrizeMessageDialogFragment) obj);
        return new PrizeMessageDialogFragmentInjector(this.appComponent);
    }
}
