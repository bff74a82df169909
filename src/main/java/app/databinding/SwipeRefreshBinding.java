/*
 * Holds a SwipeRefreshLayout and the RecyclerView inside it, with no binding variables and no
 * observed fields. The static inflate helper builds the binding through
 * ViewDataBinding.inflateInternal using the default DataBindingComponent.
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

public abstract class SwipeRefreshBinding extends ViewDataBinding {

    public static final int sVersion = 0;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public SwipeRefreshBinding(Object bindingComponent, View root, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the fragment_active_challenges layout. attachToRoot decides whether the new
        // view is added to root, which may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_active_challenges, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
