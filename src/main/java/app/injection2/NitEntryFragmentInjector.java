/*
 * Injector for NitEntryFragment, created by NitEntryFragmentSubcomponentFactory. It holds only the
 * app component and throws ClassCastException for any other object type.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.injection5.NitEntryFragment;

/**
 * Sets the fragment's viewModelFactory from the shared provider.
 */
public final class NitEntryFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public NitEntryFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((NitEntryFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
