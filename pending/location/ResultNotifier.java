package location;

import api.call.ListenerHandle;

import locationcore.LocationUpdateCallback;

/**
 * Releases the source of a {@link ResultDispatcher} when its listener is notified.
 */
public final class ResultNotifier implements ListenerHandle.Notifier<LocationUpdateCallback> {
    public final ResultDispatcher dispatcher;

    public ResultNotifier(ResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The given listener is ignored. Notifying here only means releasing the dispatcher's source.
     */
    @Override
    public final void notifyListener(LocationUpdateCallback listener) {
        this.dispatcher.source.release();
    }

    @Override
    public final void complete() {
    }
}
