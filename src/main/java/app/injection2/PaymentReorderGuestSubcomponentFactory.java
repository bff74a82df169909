/*
 * Creates a new ReorderGuestSubcomponent for each non-null ReorderGuestFragment passed to create,
 * carrying only the app component.
 */
package app.injection2;

import com.alvolio.main.ReorderGuestFragment;
import dagger.android.AndroidInjector;

public final class PaymentReorderGuestSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PaymentReorderGuestSubcomponentFactory(AppComponent appComponent, PaymentComponent paymentComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Throws on null or wrong-typed input, then returns a new ReorderGuestFragment injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ReorderGuestFragment) obj).getClass();
        // The returned object is the injector itself; no per-fragment state is kept in the
        // factory, so it can serve any number of fragments.
        return new ReorderGuestSubcomponent(this.appComponent);
    }
}
