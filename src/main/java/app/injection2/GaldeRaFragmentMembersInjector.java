/*
 * Holds the AppComponent so that inject() can read a view model factory from its resourceProvider
 * at call time. GaldeRaFragmentInjectorFactory creates one of these per fragment.
 */
package app.injection2;

import app.galdera.GaldeRaFragment;

import dagger.android.AndroidInjector;

public final class GaldeRaFragmentMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public GaldeRaFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Assigns viewModelFactory alone; passing anything but a GaldeRaFragment throws
     * before assignment.
     */
    @Override
    public final void inject(Object obj) {
        ((GaldeRaFragment) obj).viewModelFactory = this.component.resourceProvider.get();
    }
}
