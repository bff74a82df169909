/*
 * Call of type 4 that removes a registration by listener key and runs its unregister method.
 * Auto-resolve and required features come from the registration stored under that key, if there is
 * one. invoke removes the entry first, completes with false when no entry exists, and otherwise
 * clears the listener holder after the unregister call.
 */
package api.call;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import e6.TaskCompletionSource;

public final class UnregisterTaskCall extends RunnableTaskCall {

    public final ListenerHolder.ListenerKey listenerKey;

    public UnregisterTaskCall(ListenerHolder.ListenerKey listenerKey, TaskCompletionSource taskCompletionSource) {
        super(4, taskCompletionSource);
        this.listenerKey = listenerKey;
    }

    @Override
    public final void onRegistrationChanged(@NonNull ApiResultHolder apiResultHolder, boolean z) {
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection clientConnection) {
        // Reads the entry without removing it, so this gives the registration's flag only while
        // the entry is still in the map; with no entry the answer is false.
        RegistrationHolder registrationHolder = (RegistrationHolder) clientConnection.registrations.get(this.listenerKey);
        return registrationHolder != null && registrationHolder.registerMethod.autoResolveMissingFeatures;
    }

    @Override
    @Nullable
    public final Feature[] getFeatures(ClientConnection clientConnection) {
        // With no entry there are no required features to report, so null is returned.
        RegistrationHolder registrationHolder = (RegistrationHolder) clientConnection.registrations.get(this.listenerKey);
        if (registrationHolder == null) {
            return null;
        }
        return registrationHolder.registerMethod.features;
    }

    @Override
    public final void invoke(ClientConnection clientConnection) throws RemoteException {
        // The entry is removed before the unregister call, so it is gone even if that call throws.
        RegistrationHolder registrationHolder = (RegistrationHolder) clientConnection.registrations.remove(this.listenerKey);
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (registrationHolder == null) {
            // A missing registration is not an error: Boolean.FALSE goes to the source's d
            // instead.
            taskCompletionSource.d(Boolean.FALSE);
            return;
        }
        ((CurrentToppingsBindingBase) registrationHolder.unregisterMethod).methods.unregisterCall.accept(clientConnection.client, taskCompletionSource);
        ListenerHolder listenerHolder = registrationHolder.registerMethod.listenerHolder;
        // The key and listener are cleared only after the unregister call returns.
        listenerHolder.listener = null;
        listenerHolder.listenerKey = null;
    }
}
