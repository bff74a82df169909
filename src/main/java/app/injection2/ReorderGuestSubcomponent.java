/*
 * Holds the app component and, on inject, casts the argument to ReorderGuestFragment and assigns
 * its viewModelFactory from resourceProvider. A wrong type raises ClassCastException, and null
 * raises NullPointerException at the store.
 */
package app.injection2;

import com.alvolio.main.ReorderGuestFragment;
import dagger.android.AndroidInjector;

public final class ReorderGuestSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public ReorderGuestSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Returned by PaymentReorderGuestSubcomponentFactory; sets just the fragment's view-model factory.
     */
    @Override
    public final void inject(Object obj) {
        ((ReorderGuestFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
