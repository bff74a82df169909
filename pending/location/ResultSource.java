package location;

import api.call.ListenerHandle;

/**
 * Holds the currently active {@link ListenerHandle}.
 */
public interface ResultSource {

    /**
     * Sets a new {@link ListenerHandle}.
     */
    void setTask(ListenerHandle task);

    /**
     * Gets the currently active {@link ListenerHandle} that is managed by this source.
     */
    ListenerHandle getTask();

    /**
     * Releases this source.
     */
    void release();
}
