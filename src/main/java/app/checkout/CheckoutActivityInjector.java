/*
 * Static helpers that each write one injected object straight into a field of a given
 * CheckoutActivity, replacing any earlier value.
 */
package app.checkout;

import app.creditcard.GooglePayRequestBuilder;

import androidx.lifecycle.ViewModelProvider;

import com.alvolio.checkout.CheckoutActivity;

import dagger.android.DispatchingAndroidInjector;

public final class CheckoutActivityInjector {
    /**
     * The field is written from another package, so it must be public on CheckoutActivity; a null
     * instance throws NullPointerException here.
     */
    public static void injectDispatchingAndroidInjector(CheckoutActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(CheckoutActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectGooglePayCheckout(CheckoutActivity instance, GooglePayRequestBuilder googlePayCheckout) {
        instance.googlePayCheckout = googlePayCheckout;
    }
}
