/*
 * Injects a ReorderGuestFragment by setting its viewModelFactory from the app component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.main.ReorderGuestFragment;
import dagger.android.AndroidInjector;

public final class ReorderGuestSubcomponentBuilder implements AndroidInjector {
    public final AppComponent appComponent;

    public ReorderGuestSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Other types fail the cast with ClassCastException, and null fails with NullPointerException
     * at the assignment.
     */
    @Override
    public final void inject(Object obj) {
        ((ReorderGuestFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
