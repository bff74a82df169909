package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A swipe-refresh listener set by a binding: it hands the refresh back to the binding.
 */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback mListener;

    public RefreshHandler(RefreshCallback listener) {
        mListener = listener;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh();
    }

    /** The binding's side; a binding that binds no refresh action keeps the default. */
    public interface RefreshCallback {
        default void onRefresh() {
        }
    }
}
