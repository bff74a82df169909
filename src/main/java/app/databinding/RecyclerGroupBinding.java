/*
 * Declares the order history list, its loading and empty groups, a retry button and a bindable
 * OrderHistoryViewModel for the order history layout, with an inflate factory. One observable
 * local field slot is reserved for the subclass that implements setListState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import orderhistory.OrderHistoryViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class RecyclerGroupBinding extends ViewDataBinding {

    @Bindable
    public OrderHistoryViewModel listState;
    /**
     * A ConstraintLayout Group applies its visibility to each view it references, so setting it on
     * loadingGroup or emptyGroup shows or hides all of them at once.
     */
    @NonNull
    public final Group loadingGroup;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton retryButton;

    public RecyclerGroupBinding(Object component, View rootView,
                                   Group emptyGroup, Group loadingGroup, RecyclerView recyclerView,
                                   ConstraintLayout rootLayout, MaterialButton retryButton) {
        // Reserves one observable local field slot, id 0, for the subclass to register.
        super(component, rootView, 1);
        this.emptyGroup = emptyGroup;
        this.loadingGroup = loadingGroup;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
    }

    public abstract void setListState(@Nullable OrderHistoryViewModel orderHistoryViewModel);

    @NonNull
    public static RecyclerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_order_history with the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public OrderHistoryViewModel getListState() {
        // Null until assigned; this class never assigns it.
        return listState;
    }
}
