/*
 * Tracks the ListenerHandle currently used for an update registration, plus an active flag, and
 * guards both with this object's lock. setTask swaps in a new handle and clears the old one.
 * execute, run as a remote call, takes the current key, clears the handle, and asks the client to
 * remove updates, or reports false when no key is left. release marks the holder inactive and
 * unregisters the key through FusedLocationClient.
 */
package location;

import android.os.RemoteException;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.api.a_2;

import api.call.ListenerHandle;
import api.call.RemoteCall;
import tasks.TaskCompletionSource;

public final class ListenerHolder implements RemoteCall, ResultSource {

    public final FusedLocationClient client;

    /** The currently active source. */
    @GuardedBy("this")
    public ListenerHandle listenerSource;

    @GuardedBy("this")
    public boolean active;

    /**
     * Creates an instance to hold the currently active location source.
     *
     */
    public ListenerHolder(FusedLocationClient client, ListenerHandle source) {
        this.client = client;
        this.active = true;
        this.listenerSource = source;
    }

    @Override
    public final synchronized void setTask(ListenerHandle source) {
        // Passing the handle already held does nothing. A different handle replaces the old one,
        // after the old handle's listener and key are cleared.
        if (listenerSource != source) {
            listenerSource.listener = null;
            listenerSource.key = null;
            listenerSource = source;
        }
    }

    @Override
    public final void execute(a_2.e client, Object taskSource) throws RemoteException {
        LocationClientImpl locationClient = (LocationClientImpl) client;
        TaskCompletionSource src = (TaskCompletionSource) taskSource;
        ListenerHandle.Key key;
        boolean isActive;

        // The key and flag are read, and the handle is cleared, under one lock so that setTask and
        // release can't interleave; the remote call itself runs outside the lock.
        synchronized (this) {
            key = this.listenerSource.key;
            isActive = this.active;
            listenerSource.listener = null;
            listenerSource.key = null;
        }

        // A null key means the handle was already cleared, for example by an earlier execute, so
        // the task completes with FALSE and no remove call is made.
        if (key == null) {
            src.trySetResult(Boolean.FALSE);
        } else {
            locationClient.removeLocationUpdates(key, isActive, src);
        }
    }

    @Override
    public final synchronized ListenerHandle getTask() {
        return this.listenerSource;
    }

    @Override
    public final void release() {
        ListenerHandle.Key key;

        synchronized (this) {
            // The flag is cleared in the same locked block that reads the key, so any later
            // execute passes false to removeLocationUpdates.
            this.active = false;
            key = this.listenerSource.key;
        }

        if (key != null) {
            this.client.unregisterListener(key, 2441);
        }
    }
}
