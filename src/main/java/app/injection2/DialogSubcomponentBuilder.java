package app.injection2;

import dagger.android.AndroidInjector;
import app.galdera.GaldeRaFragment;

/**
 * Injector for GaldeRaFragment that sets its view-model factory from the app component.
 */
public final class DialogSubcomponentBuilder implements AndroidInjector {
    public final AppComponent appComponent;

    public DialogSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((GaldeRaFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
