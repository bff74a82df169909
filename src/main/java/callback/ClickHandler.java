package callback;

import android.view.View;

/**
 * A view's click listener set by a binding: it hands the click back to the binding with the source
 * id the binding gave it, so one binding can tell its clickable views apart.
 */
public final class ClickHandler implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    /**
     * The binding's side. Bindings implement one of the two methods; each falls back on the other.
     */
    public interface Listener {
        default void onClick(int sourceId, View callbackArg_0) {
            _internalCallbackOnClick(sourceId, callbackArg_0);
        }

        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }
    }

    /** The name some bindings give Listener. */
    public interface ActionListener extends Listener {
    }
}
