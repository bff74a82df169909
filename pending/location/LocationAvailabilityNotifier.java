package location;

import api.call.ListenerHandle;

import com.google.android.gms.location.LocationAvailability;

import locationcore.LocationUpdateCallback;

/**
 * Notifies a listener of location availability changes.
 */
public final class LocationAvailabilityNotifier implements ListenerHandle.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability availability) {
        this.availability = availability;
    }

    /**
     * The listener must be a LocationUpdateCallback, or the cast throws ClassCastException.
     */
    @Override
    public final void notifyListener(Object listener) {
        ((LocationUpdateCallback) listener).onLocationAvailability(this.availability);
    }

    /**
     * There is nothing to release after notifying.
     */
    @Override
    public final void complete() {
    }
}
