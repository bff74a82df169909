/*
 * Turns a MonthYearPickerDialog seed into a MonthYearPickerMembersInjector that reads only from
 * the app graph.
 */
package app.injection2;

import monthyearpicker.MonthYearPickerDialog;

import dagger.android.AndroidInjector;

public final class CartInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CartInjectorFactory(AppComponent appComponent, PaymentComponent paymentComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A seed of another type throws ClassCastException, and a null seed throws
     * NullPointerException.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((MonthYearPickerDialog) seedInstance).getClass();
        return new MonthYearPickerMembersInjector(this.appComponent);
    }
}
