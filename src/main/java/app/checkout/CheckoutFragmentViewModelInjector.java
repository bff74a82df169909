/*
 * Writes a ViewModelProvider.Factory into the given CvvVerifyFragment's viewModelFactory field,
 * which must be public since it is set from another package.
 */
package app.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.alvolio.checkout.CvvVerifyFragment;

public final class CheckoutFragmentViewModelInjector {
    public static void injectViewModelFactory(CvvVerifyFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
