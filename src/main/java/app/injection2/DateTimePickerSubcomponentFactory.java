/*
 * Creates the DateTimePickerBottomSheetSubcomponent used to inject a DateTimePickerBottomSheet,
 * backed by the app component alone.
 */
package app.injection2;

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet;
import dagger.android.AndroidInjector;

public final class DateTimePickerSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DateTimePickerSubcomponentFactory(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * The cast plus getClass throws ClassCastException for a wrong type and NullPointerException
     * for null, before the subcomponent is constructed.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((DateTimePickerBottomSheet) obj).getClass();
        return new DateTimePickerBottomSheetSubcomponent(this.appComponent);
    }
}
