/*
 * Abstract data-binding base for the fragment_current_rewards layout: it exposes the layout's
 * RecyclerView and the SwipeRefreshLayout around it as non-null fields, and a concrete subclass
 * supplies the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentCurrentRewardsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentCurrentRewardsBinding(Object _bindingComponent, View _root,
            SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        // The trailing 0 is the local observable field count, so the base class creates no field
        // listeners for this layout.
        super((_bindingComponent), _root, 0);

        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCurrentRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component; with attachToRoot true the inflated
        // views are also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_current_rewards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
