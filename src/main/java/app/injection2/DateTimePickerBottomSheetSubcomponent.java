/*
 * Injects a DateTimePickerBottomSheet by assigning its viewModelFactory from the app component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet;
import dagger.android.AndroidInjector;

public final class DateTimePickerBottomSheetSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public DateTimePickerBottomSheetSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Casting rejects any other type with ClassCastException, and a null argument fails with
     * NullPointerException when the field is stored.
     */
    @Override
    public final void inject(Object obj) {
        ((DateTimePickerBottomSheet) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
