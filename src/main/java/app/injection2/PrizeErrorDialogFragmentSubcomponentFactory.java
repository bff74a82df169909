/*
 * Dagger Android factory that accepts a non-null PrizeErrorDialogFragment and returns a new
 * PrizeErrorDialogFragmentMembersInjector bound to the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.galbemex.PrizeErrorDialogFragment;

public final class PrizeErrorDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PrizeErrorDialogFragmentSubcomponentFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException on a wrong type, and requireNonNull throws
        // NullPointerException on null.
        Objects.requireNonNull((PrizeErrorDialogFragment) obj);
        return new PrizeErrorDialogFragmentMembersInjector(this.appComponent);
    }
}
