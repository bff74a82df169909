/*
 * Wraps a TaskCompletionSource in a ResultCallbackStub, so code holding that stub can reach the
 * task source through the callback field.
 */
package location;

import tasks.TaskCompletionSource;

/**
 * Holds a {@link TaskCompletionSource}.
 */
public final class CallbackHolder extends ResultCallbackStub {
    public final TaskCompletionSource callback;

    public CallbackHolder(TaskCompletionSource taskSource) { this.callback = taskSource; }
}
