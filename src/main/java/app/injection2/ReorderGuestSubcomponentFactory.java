package app.injection2;

import dagger.android.AndroidInjector;
import app.galdera.GaldeRaFragment;

public final class ReorderGuestSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ReorderGuestSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * Throws for a null or non-GaldeRaFragment argument, so no injector is built for
     * either case.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((GaldeRaFragment) obj).getClass();
        return new DialogSubcomponentBuilder(this.appComponent);
    }
}
