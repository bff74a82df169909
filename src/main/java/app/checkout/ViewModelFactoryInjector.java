/*
 * Writes a ViewModelProvider.Factory into the given PromoFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.checkout;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public static void injectViewModelFactory(PromoFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
