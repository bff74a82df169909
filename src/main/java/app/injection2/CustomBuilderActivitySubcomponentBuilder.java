/*
 * Serves as the factory for CustomBuilderActivity injectors: create checks that the activity is
 * not null, then returns a new CustomBuilderActivityInjector tied to the stored AppComponent.
 */
package app.injection2;

import com.alvolio.custom.CustomBuilderActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class CustomBuilderActivitySubcomponentBuilder implements AndroidInjector.Factory<CustomBuilderActivity> {
    public final AppComponent appComponent;

    public CustomBuilderActivitySubcomponentBuilder(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<CustomBuilderActivity> create(CustomBuilderActivity instance) {
        // A null activity throws NullPointerException here, before any injector is built.
        Preconditions.checkNotNull(instance);
        return new CustomBuilderActivityInjector(this.appComponent);
    }
}
