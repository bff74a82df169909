/*
 * Injects a PromoFragment by handing it, together with the value from the app component's
 * resourceProvider, to the static ViewModelFactoryInjector.injectViewModelFactory helper.
 */
package app.injection2;

import app.checkout.PromoFragment;
import app.checkout.ViewModelFactoryInjector;
import dagger.android.AndroidInjector;

public final class ViewModelFactoryMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ViewModelFactoryMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast fails with ClassCastException for anything but a PromoFragment, before the
        // helper is reached.
        ViewModelFactoryInjector.injectViewModelFactory((PromoFragment) obj, this.appComponent.resourceProvider.get());
    }
}
