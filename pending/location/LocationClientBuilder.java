/*
 * Supplies the factory for the fused location API: each call to b creates a new LocationClientImpl
 * from the context, looper, client settings and connection callbacks it is given.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;

import api.call.ConnectionCallbacks;
import api.call.ConnectionFailedListener;
import common.ClientSettings;

public final class LocationClientBuilder extends a_2.a_3 {
    @Override
    public a_2.e b(Context context, Looper looper, ClientSettings clientSettings, a_2.c apiOptions, ConnectionCallbacks callbacks, ConnectionFailedListener onFailedListener) {
        return new LocationClientImpl(context, looper, clientSettings, callbacks, onFailedListener);
    }
}
