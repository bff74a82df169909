/*
 * Builds the members injector for a DateTimePickerBottomSheet. The constructor keeps only the app
 * component and drops the activity component. Each create() returns a new
 * DateTimePickerBottomSheetInjector bound to the app component alone.
 */
package app.injection2;

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet;
import dagger.android.AndroidInjector;

public final class ActivityComponentDateTimePickerSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ActivityComponentDateTimePickerSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Null or non-DateTimePickerBottomSheet input throws before a new injector is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((DateTimePickerBottomSheet) obj).getClass();
        return new DateTimePickerBottomSheetInjector(this.appComponent);
    }
}
