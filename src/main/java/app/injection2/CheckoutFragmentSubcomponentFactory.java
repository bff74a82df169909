/*
 * Dagger Android factory that accepts a non-null CvvVerifyFragment and returns a new
 * CheckoutViewModelInjector bound to the app component.
 */
package app.injection2;

import com.alvolio.checkout.CvvVerifyFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CheckoutFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CheckoutFragmentSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for anything other than a CvvVerifyFragment, and
        // requireNonNull throws on null.
        Objects.requireNonNull((CvvVerifyFragment) obj);
        return new CheckoutViewModelInjector(this.appComponent);
    }
}
