/*
 * Sets a ThrobberDialogFragment's customizationHelper from the app graph's sessionCacheProvider,
 * the only field this injector fills.
 */
package app.injection2;

import throbber.ThrobberDialogFragment;

import dagger.android.AndroidInjector;

public final class ThrobberDialogMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ThrobberDialogMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Other argument types throw ClassCastException.
     */
    @Override
    public final void inject(Object o) {
        ((ThrobberDialogFragment) o).customizationHelper = this.appComponent.sessionCacheProvider.get();
    }
}
