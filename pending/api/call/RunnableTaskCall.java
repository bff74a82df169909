/*
 * Base for task-backed calls. runCall calls invoke and routes each kind of failure to the
 * completion source. A dead remote reports a failure status and is then rethrown, any other remote
 * error reports a failure only, and a runtime exception is passed on as it is.
 */
package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import e6.TaskCompletionSource;

public abstract class RunnableTaskCall extends BaseTaskCall {

    public final TaskCompletionSource completionSource;

    public RunnableTaskCall(int i, TaskCompletionSource taskCompletionSource) {
        super(i);
        this.completionSource = taskCompletionSource;
    }

    /**
     * Subclasses do the remote work here; runCall handles whatever it throws.
     */
    public abstract void invoke(ClientConnection clientConnection) throws RemoteException;

    @Override
    public final void onFailure(@NonNull Status status) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        ApiException apiException = new ApiException(status);
        // The status is wrapped in an ApiException before it is passed to the source's c.
        taskCompletionSource.c(apiException);
    }

    @Override
    public final void onException(@NonNull RuntimeException runtimeException) {
        this.completionSource.c(runtimeException);
    }

    @Override
    public final void runCall(ClientConnection clientConnection) throws DeadObjectException {
        try {
            invoke(clientConnection);
        } catch (DeadObjectException e) {
            onFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completionSource.c(e3);
        }
    }
}
