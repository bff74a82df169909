/*
 * Call of type 3 that runs a registration's register method on a connection's client and then
 * records the registration under its listener key. Auto-resolve and required features come from
 * that same register method. Once recorded, the registration can be found in the connection's
 * registrations map, where UnregisterTaskCall looks it up and removes it.
 */
package api.call;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import e6.TaskCompletionSource;

public final class RegisterTaskCall extends RunnableTaskCall {

    public final RegistrationHolder registration;

    public RegisterTaskCall(RegistrationHolder registrationHolder, TaskCompletionSource taskCompletionSource) {
        super(3, taskCompletionSource);
        this.registration = registrationHolder;
    }

    /**
     * Nothing happens on registration changes for this call.
     */
    @Override
    public final void onRegistrationChanged(@NonNull ApiResultHolder apiResultHolder, boolean z) {
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection clientConnection) {
        return this.registration.registerMethod.autoResolveMissingFeatures;
    }

    @Override
    @Nullable
    public final Feature[] getFeatures(ClientConnection clientConnection) {
        return this.registration.registerMethod.features;
    }

    @Override
    public final void invoke(ClientConnection clientConnection) throws RemoteException {
        DateTimePickerViewModel registerMethod = this.registration.registerMethod;
        com.google.android.gms.common.api.a_2.e client = clientConnection.client;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        ((LoadDataAction) registerMethod).methods.registerCall.accept(client, taskCompletionSource);
        ListenerHolder.ListenerKey listenerKey = this.registration.registerMethod.listenerHolder.listenerKey;
        // With no listener key the call still goes out, but nothing is recorded, so a later
        // unregister cannot find it; if the key is already present, put replaces the earlier
        // entry.
        if (listenerKey != null) {
            clientConnection.registrations.put(listenerKey, this.registration);
        }
    }
}
