/*
 * Injects a DateTimePickerBottomSheet by setting only its viewModelFactory from the AppComponent's
 * resourceProvider; no other member of the sheet is touched, and no state is kept beyond the
 * component.
 */
package app.injection2;

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet;

import dagger.android.AndroidInjector;

public final class DateTimePickerBottomSheetInjector implements AndroidInjector<DateTimePickerBottomSheet> {
    public final AppComponent appComponent;

    public DateTimePickerBottomSheetInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(DateTimePickerBottomSheet instance) {
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
