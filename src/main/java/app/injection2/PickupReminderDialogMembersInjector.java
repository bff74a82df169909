/*
 * Injects a PickupReminderDialog by setting its viewModelFactory from the app component's
 * resourceProvider. Any other type fails the cast.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import confirmorder.PickupReminderDialog;

public final class PickupReminderDialogMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PickupReminderDialogMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((PickupReminderDialog) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
