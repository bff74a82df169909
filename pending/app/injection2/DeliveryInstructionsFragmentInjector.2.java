package app.injection2;

import dagger.android.AndroidInjector;
import app.delivery2.DeliveryInstructionsFragment;

/**
 * Sets only viewModelFactory, matching DeliveryInstructionsFragmentMembersInjector. A wrong
 * argument type throws ClassCastException.
 */
public final class DeliveryInstructionsFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public DeliveryInstructionsFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((DeliveryInstructionsFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
