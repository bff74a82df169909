/*
 * Holds two untyped values and uses them in two different ways. As a RemoteCall, execute treats
 * them as a CurrentLocationRequest and an optional CancellationToken and fetches a location. If
 * the connected client reports GET_CURRENT_LOCATION, it asks the service directly; otherwise it
 * builds a LocationRequest from the same fields and registers a SingleUpdateSource for updates.
 * Cancelling the token reaches either the service call or the update registration. As l0, a treats
 * the pair as a w5_2 and a string key and stores its argument under that key.
 */
package location;

import android.os.Build;
import android.os.RemoteException;

import api.call.ListenerHandle;
import api.call.RemoteCall;
import common.CancelToken;
import common.Preconditions;
import locationcore.Features;
import tasks.CancellationToken;
import tasks.TaskCompletionSource;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.internal.measurement.l0;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;

import java.util.Objects;

/**
 * Gets the current location, and adds a keyed entry to a {@link w5_2}.
 */
public final class CurrentLocationOperation implements RemoteCall, l0 {
    public final Object target;
    public final Object key;

    public CurrentLocationOperation(Object target, Object key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public w5_2 a(q_2 features) {
        // This changes target in place and returns it, whereas LocationOperation.a first calls d
        // on its target.
        Object featureRequest = this.target;
        ((w5_2) featureRequest).e((String)this.key, features);
        return (w5_2)featureRequest;
    }

    @Override
    public void execute(a_2.e client, Object taskSource) throws RemoteException {
        // The casts hold only when the operation was built with a CurrentLocationRequest and a
        // CancellationToken or null; otherwise a ClassCastException is thrown.
        CurrentLocationRequest request = (CurrentLocationRequest) this.target;
        CancellationToken cancellationToken = (CancellationToken) this.key;

        LocationClientImpl locationClient = (LocationClientImpl) client;
        TaskCompletionSource mTaskSource = (TaskCompletionSource) taskSource;
        a_2 api = FusedLocationClient.API;

        if (locationClient.hasFeature(Features.GET_CURRENT_LOCATION)) {
            // The CancelToken returned by the service is wrapped in a listener, so a later cancel
            // on the caller's token is passed on to it.
            CancelToken cancelToken = ((LocationService) locationClient.getService())
                    .getCurrentLocation(request, new CurrentLocationCallback(mTaskSource));
            if (cancellationToken != null) {
                cancellationToken.addCancelListener(new CancelTokenListener(cancelToken, 0));
            }
        } else {
            // Fall back to a single location update request.
            CurrentLocationListener listener = new CurrentLocationListener(locationClient, mTaskSource);
            InlineExecutor executor = InlineExecutor.INSTANCE;
            Preconditions.checkNotNull(executor, "Executor must not be null");
            ListenerHandle handle = new ListenerHandle<>(listener, executor);
            ListenerHandle.Key listenerKey = handle.key;
            // The key must exist because RemoveUpdatesListener below needs it to identify this
            // registration.
            Objects.requireNonNull(listenerKey);
            SingleUpdateSource updateSource = new SingleUpdateSource(handle, mTaskSource);
            TaskCompletionSource updateTaskSource = new TaskCompletionSource<>();
            LocationRequest.a_2 builder = new LocationRequest.a_2(request.c);
            builder.c = 0L;
            long durationMillis = request.d;
            // A zero or negative duration is rejected before any request reaches the client.
            Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
            builder.e = durationMillis;
            int granularity = request.b;
            // Only 0, 1 and 2 pass; a granularity of 3, for example, is rejected, and its value
            // appears in the message.
            boolean validGranularity = granularity == 0 || granularity == 1 || granularity == 2;
            Preconditions.checkFormattedArgument(validGranularity,
                    "granularity %d must be a Granularity.GRANULARITY_* constant", granularity);
            builder.j = granularity;
            long maxUpdateAgeMillis = request.a;
            // -1 is the only negative value accepted; -5 is rejected, while 0 and larger values
            // pass.
            Preconditions.checkArgument(maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L,
                    "maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE");
            builder.i = maxUpdateAgeMillis;
            builder.m = request.e;
            int throttleBehavior = request.f;
            boolean validThrottleBehavior = throttleBehavior == 0 || throttleBehavior == 1 || throttleBehavior == 2;
            Preconditions.checkFormattedArgument(validThrottleBehavior,
                    "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior);
            builder.k = throttleBehavior;
            builder.h = true;
            String requestTag = request.g;
            // On API 30 and higher, the request's tag is not copied, and builder.l keeps whatever
            // the builder started with.
            if (Build.VERSION.SDK_INT < 30) {
                builder.l = requestTag;
            }
            builder.n = request.h;
            // The registration reports its outcome to updateTaskSource, not mTaskSource; the
            // UpdateTaskListener attached next is the link between the two.
            locationClient.requestLocationUpdates(updateSource, builder.a(), updateTaskSource);
            updateTaskSource.task.addCallback(new UpdateTaskListener(mTaskSource));
            if (cancellationToken != null) {
                // On cancel, this listener receives the client and the listener key captured
                // above, not the location request.
                cancellationToken.addCancelListener(new RemoveUpdatesListener(locationClient, listenerKey));
            }
        }
    }
}
