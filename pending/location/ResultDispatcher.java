package location;

import api.call.ListenerHandle;
import api.call.NotifyRunnable;

import locationcore.CallbackBinder;

/**
 * {@link CallbackBinder} which notifies the listener of its {@link ResultSource}.
 */
public final class ResultDispatcher extends CallbackBinder {
    public final ResultSource source;

    /**
     * Constructor for instantiating a ResultDispatcher.
     */
    public ResultDispatcher(ResultSource source) {
        this.source = source;
    }

    /**
     * Uses the executor of whichever handle getTask returns at dispatch time, so a handle swapped
     * in by setTask is the one used.
     */
    @Override
    public void dispatch() {
        ListenerHandle newSource = this.source.getTask();
        ResultNotifier notifier = new ResultNotifier(this);
        newSource.executor.execute(new NotifyRunnable(newSource, notifier));
    }
}
