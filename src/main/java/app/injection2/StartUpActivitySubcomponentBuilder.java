/*
 * Factory for StartUpActivity injectors: create checks that the activity is not null and returns a
 * new StartUpActivityComponent, which acts as the injector itself.
 */
package app.injection2;

import com.alvolio.startup.StartUpActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class StartUpActivitySubcomponentBuilder implements AndroidInjector.Factory<StartUpActivity> {
    public final AppComponent appComponent;

    public StartUpActivitySubcomponentBuilder(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<StartUpActivity> create(StartUpActivity instance) {
        // A null activity throws NullPointerException before the component is built.
        Preconditions.checkNotNull(instance);
        return new StartUpActivityComponent(this.appComponent);
    }
}
