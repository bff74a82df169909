/*
 * Links one task to another TaskCompletionSource. As a Continuation, then copies the finished
 * task's Location result or its exception into the source, and onCanceled cancels the source's
 * task.
 */
package location;

import android.location.Location;

import com.google.android.gms.common.api.a_2;

import tasks.Continuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * Forwards the outcome of a location task to a {@link TaskCompletionSource}.
 */
public final class LocationTaskListener implements SuccessListener, Continuation {
    public final TaskCompletionSource taskSource;

    public LocationTaskListener(TaskCompletionSource taskSource) { this.taskSource = taskSource; }

    @Override
    public final void onCanceled() {
        this.taskSource.task.cancel();
    }

    @Override
    public final Object then(Task task) {
        a_2 api = FusedLocationClient.API;
        boolean success = task.isSuccessful();
        TaskCompletionSource source = this.taskSource;
        if (success) {
            // The result is cast to Location, so a task that finished with any other type throws
            // ClassCastException here.
            source.setResult((Location) task.getResult());
        } else {
            Exception exception = task.getException();
            // The getClass call throws a NullPointerException when a failed task carries no
            // exception, so setException is never called with null.
            exception.getClass();
            source.setException(exception);
        }
        return null;
    }
}
