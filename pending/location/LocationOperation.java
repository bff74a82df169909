/*
 * Holds two untyped values that its two roles read differently. As a RemoteCall, execute treats
 * them as a ListenerHolder and a LocationRequest and registers the holder for updates on the
 * connected LocationClientImpl, which completes the given task source. As l0, a treats them as a
 * w5_2 and a string key, stores its argument under the key in the object returned by d, and
 * returns that object.
 */
package location;

import android.os.RemoteException;

import api.call.RemoteCall;
import tasks.TaskCompletionSource;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.internal.measurement.l0;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.location.LocationRequest;

/**
 * Requests location updates for a {@link ListenerHolder}, and adds a keyed entry to a copy
 * of a {@link w5_2}.
 */
public final class LocationOperation implements RemoteCall, l0 {
    public final Object target;
    public final Object key;

    public LocationOperation(Object target, Object key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public w5_2 a(q_2 features) {
        w5_2 featureRequest = ((w5_2)target).d();
        featureRequest.e((String)key, features);
        return featureRequest;
    }

    @Override
    public void execute(a_2.e client, Object taskSource) throws RemoteException {
        // The casts hold only for an operation built with a ListenerHolder and a LocationRequest;
        // any other pairing throws ClassCastException.
        ListenerHolder holder = (ListenerHolder) target;
        LocationRequest request = (LocationRequest) key;
        LocationClientImpl locationClient = (LocationClientImpl) client;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskSource;
        a_2 api = FusedLocationClient.API;
        locationClient.requestLocationUpdates(holder, request, completionSource);
    }
}
