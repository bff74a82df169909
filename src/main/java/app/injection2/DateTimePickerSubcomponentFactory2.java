package app.injection2;

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet;
import dagger.android.AndroidInjector;

public final class DateTimePickerSubcomponentFactory2 implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DateTimePickerSubcomponentFactory2(AppComponent appComponent, ActivityComponent activityComponent) {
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
