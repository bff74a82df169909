/*
 * Serves as the factory for CustomUIPickerActivity injectors: create checks that the activity is
 * not null, then returns a new CustomUIPickerInjector bound to the stored AppComponent.
 */
package app.injection2;

import com.alvolio.custom.CustomUIPickerActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class CustomUIPickerActivitySubcomponentBuilder implements AndroidInjector.Factory<CustomUIPickerActivity> {
    public final AppComponent appComponent;

    public CustomUIPickerActivitySubcomponentBuilder(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<CustomUIPickerActivity> create(CustomUIPickerActivity instance) {
        // A null activity throws NullPointerException, and no injector is built for it.
        Preconditions.checkNotNull(instance);
        return new CustomUIPickerInjector(this.appComponent);
    }
}
