/*
 * Gives a MonthYearPickerDialog its viewModelFactory from the app graph's resourceProvider;
 * CartInjectorFactory creates this injector.
 */
package app.injection2;

import monthyearpicker.MonthYearPickerDialog;

import dagger.android.AndroidInjector;

public final class MonthYearPickerMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public MonthYearPickerMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Arguments that are not a MonthYearPickerDialog throw ClassCastException.
     */
    @Override
    public final void inject(Object o) {
        ((MonthYearPickerDialog) o).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
