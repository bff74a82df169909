package location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.location.LocationCallback;

/**
 * Notifies a listener of location availability changes.
 */
public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability availability) {
        this.availability = availability;
    }

    /**
     * The listener must be a LocationCallback, or the cast throws ClassCastException.
     */
    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationAvailability(this.availability);
    }

    /**
     * There is nothing to release after notifying.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
