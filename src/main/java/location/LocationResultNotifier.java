package location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

/**
 * Notifies a listener of location changes.
 */
public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult locationResult;

    public LocationResultNotifier(LocationResult result) {
        this.locationResult = result;
    }

    /**
     * The listener must be a LocationCallback, or the cast throws ClassCastException.
     */
    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationResult(this.locationResult);
    }

    /**
     * There is nothing to release after notifying.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
