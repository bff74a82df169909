/*
 * Turns a MonthYearPickerDialog into a new MonthYearPickerDialogInjector that carries the
 * application component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import monthyearpicker.MonthYearPickerDialog;

public final class MonthYearPickerDialogSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public MonthYearPickerDialogSubcomponentFactory(
      AppComponent appComponent,
      OrderConfirmationComponent orderConfirmationComponent) {
    this.appComponent = appComponent;
  }

  /**
   * The cast rejects any other type with ClassCastException; the dialog instance is neither stored
   * nor passed on.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((MonthYearPickerDialog) instance).getClass();
    return new MonthYearPickerDialogInjector(appComponent);
  }
}
