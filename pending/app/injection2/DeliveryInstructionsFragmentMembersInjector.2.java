package app.injection2;

import app.delivery2.DeliveryInstructionsFragment;

import dagger.android.AndroidInjector;

public final class DeliveryInstructionsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public DeliveryInstructionsFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets only viewModelFactory; a non-DeliveryInstructionsFragment argument throws
     * ClassCastException at the cast.
     */
    @Override
    public final void inject(Object obj) {
        ((DeliveryInstructionsFragment) obj).viewModelFactory = this.component.resourceProvider.get();
    }
}
