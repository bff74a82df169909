/*
 * Checks a PickupReminderDialog seed and returns a PickupReminderDialogMembersInjector over the
 * app graph; a provider in OrderConfirmationComponent creates this factory.
 */
package app.injection2;

import confirmorder.PickupReminderDialog;

import dagger.android.AndroidInjector;

public final class PickupReminderInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PickupReminderInjectorFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Other seed types throw ClassCastException.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((PickupReminderDialog) seedInstance).getClass();
        return new PickupReminderDialogMembersInjector(this.appComponent);
    }
}
