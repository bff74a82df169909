package callback;

import android.widget.CompoundButton;

/**
 * A compound button's checked-change listener set by a binding: it hands the change back to the
 * binding with the source id the binding gave it.
 */
public final class CheckedCallback implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public CheckedCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onCheckedChanged(mSourceId, callbackArg_1);
    }

    /**
     * The binding's side. Bindings implement one of the two methods; each falls back on the other.
     */
    public interface Listener {
        default void onCheckedChanged(int sourceId, boolean callbackArg_1) {
            _internalCallbackOnCheckedChanged(sourceId, callbackArg_1);
        }

        default void _internalCallbackOnCheckedChanged(int sourceId, boolean callbackArg_1) {
            onCheckedChanged(sourceId, callbackArg_1);
        }
    }

    /** The names some bindings give Listener. */
    public interface CheckedListener extends Listener {
    }

    public interface ClickHandler extends Listener {
        /** The card form's name for the save-card box's change. */
        default void onSaveCardToFileChanged(int sourceId, boolean value) {
        }

        @Override
        default void onCheckedChanged(int sourceId, boolean value) {
            onSaveCardToFileChanged(sourceId, value);
        }
    }
}
