/*
 * Injects a MonthYearPickerDialog by setting its viewModelFactory from appComponent's
 * resourceProvider on each inject call.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import monthyearpicker.MonthYearPickerDialog;

public final class MonthYearPickerDialogInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public MonthYearPickerDialogInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast throws ClassCastException for any instance that is not a MonthYearPickerDialog.
   */
  @Override
  public final void inject(Object instance) {
    ((MonthYearPickerDialog) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}
