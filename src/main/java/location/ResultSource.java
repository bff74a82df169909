package location;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Holds the currently active {@link ListenerHolder}.
 */
public interface ResultSource {

    /**
     * Sets a new {@link ListenerHolder}.
     */
    void setTask(ListenerHolder task);

    /**
     * Gets the currently active {@link ListenerHolder} that is managed by this source.
     */
    ListenerHolder getTask();

    /**
     * Releases this source.
     */
    void release();
}
