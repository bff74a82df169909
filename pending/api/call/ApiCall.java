/*
 * Abstract base for a call queued against a client connection, tagged with an integer call type
 * fixed at construction. Subclasses run the call on a connection, report failures and exceptions,
 * and react to registration changes; toStatus lets them turn a remote error into a status.
 */
package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {

    public final int callType;

    public ApiCall(int i) {
        this.callType = i;
    }

    // Wraps a remote failure into a status with code 19.
    public static com.google.android.gms.common.api.Status toStatus(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        // The message is the simple class name, a colon and the localized message, e.g.
        // "DeadObjectException: null" when the exception carries no message.
        return new com.google.android.gms.common.api.Status(19, simpleName + ": " + localizedMessage, null, null);
    }

    /**
     * Declared to let DeadObjectException escape, so the caller sees that the remote side died.
     */
    public abstract void runCall(ClientConnection connection) throws DeadObjectException;

    public abstract void onException(@NonNull RuntimeException runtimeException);

    public abstract void onFailure(@NonNull com.google.android.gms.common.api.Status status);

    public abstract void onRegistrationChanged(@NonNull ApiResultHolder apiResultHolder, boolean z);
}
