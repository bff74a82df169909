package location;

import api.call.ListenerHandle;

import com.google.android.gms.location.LocationResult;

import locationcore.LocationUpdateCallback;

/**
 * Notifies a listener of location changes.
 */
public final class LocationResultNotifier implements ListenerHandle.Notifier {
    public final LocationResult locationResult;

    public LocationResultNotifier(LocationResult result) {
        this.locationResult = result;
    }

    /**
     * The listener must be a LocationUpdateCallback, or the cast throws ClassCastException.
     */
    @Override
    public final void notifyListener(Object listener) {
        ((LocationUpdateCallback) listener).onLocationResult(this.locationResult);
    }

    /**
     * There is nothing to release after notifying.
     */
    @Override
    public final void complete() {
    }
}
