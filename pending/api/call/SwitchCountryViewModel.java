/*
 * Call that runs a given register method against a connection's client and completes its own task
 * source. Failures turn into an ApiException through a utility rather than the ApiException
 * constructor. On a registration change it records the task in the holder's pending map. Call type
 * 2 may not use a method that auto-resolves missing features.
 */
package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.ea_2;

import e6.TaskCompletionSource;

public final class SwitchCountryViewModel extends BaseTaskCall {

    public final TaskCompletionSource taskSource;
    public final RegisterMethod method;

    /**
     * Only checked for being non-null when a failure is reported.
     */
    public final ea_2 guard;

    public SwitchCountryViewModel(int i, RegisterMethod registerMethod, TaskCompletionSource taskCompletionSource, ea_2 statusGuard) {
        super(i);
        this.taskSource = taskCompletionSource;
        this.method = registerMethod;
        this.guard = statusGuard;
        // e.g. type 2 with auto-resolve set throws IllegalArgumentException, while type 3 with the
        // same flag is accepted.
        if (i == 2 && registerMethod.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(@NonNull Status status) {
        // getClass throws NullPointerException if guard is null, before the status is converted.
        this.guard.getClass();
        ApiException apiException = t4.ApiExceptionUtil.fromStatus(status);
        this.taskSource.c(apiException);
    }

    @Override
    public final void onException(@NonNull RuntimeException runtimeException) {
        this.taskSource.c(runtimeException);
    }

    @Override
    public final void runCall(ClientConnection clientConnection) throws DeadObjectException {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        try {
            this.method.execute(clientConnection.client, taskCompletionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            // Any other remote error becomes a failure status; a runtime exception below goes to
            // the task as it is.
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            taskCompletionSource.c(e3);
        }
    }

    @Override
    public final void onRegistrationChanged(@NonNull ApiResultHolder apiResultHolder, boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        TaskCompletionSource taskCompletionSource = this.taskSource;
        // The task is stored with the flag before the LoadDataCoroutine, which holds both the
        // holder and the task, is handed to the task's a.b.
        apiResultHolder.pendingTasks.put(taskCompletionSource, valueOf);
        taskCompletionSource.a.b(new LoadDataCoroutine(apiResultHolder, taskCompletionSource));
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection clientConnection) {
        return this.method.autoResolveMissingFeatures;
    }

    @Override
    @Nullable
    public final Feature[] getFeatures(ClientConnection clientConnection) {
        return this.method.features;
    }
}
