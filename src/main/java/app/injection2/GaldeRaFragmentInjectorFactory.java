/*
 * Returns a new GaldeRaFragmentMembersInjector tied to the AppComponent once the argument passes
 * the GaldeRaFragment cast and the getClass() null check. Either failure throws before the
 * injector is created.
 */
package app.injection2;

import app.galdera.GaldeRaFragment;

import dagger.android.AndroidInjector;

public final class GaldeRaFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public GaldeRaFragmentInjectorFactory(AppComponent appComponent, ActivitySubcomponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((GaldeRaFragment) obj).getClass();
        return new GaldeRaFragmentMembersInjector(component);
    }
}
