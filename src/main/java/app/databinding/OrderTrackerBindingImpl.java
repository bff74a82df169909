/*
 * Binds an order tracker screen: a swipe-to-refresh layout around a list, with an included
 * toolbar. The layout's refreshing spinner follows the view model's loading-state
 * ObservableBoolean, and its refresh listener is a RefreshHandler built around this binding. Dirty
 * bits are 1 for the toolbar, 2 for the loading state, 4 for a new view model and 8 for a full
 * invalidation. executeBindings applies the parts whose bits are set and then runs the toolbar's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.order2.OrderTrackerViewModel;
import com.alvolio.R;
import callback.RefreshHandler;

public final class OrderTrackerBindingImpl extends RefreshableListBinding implements RefreshHandler.RefreshCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(5);

    @Nullable
    public static final SparseIntArray viewIdMap;

    @Nullable
    public final RefreshHandler refreshCallback;

    public long mDirtyFlags;

    static {
        // Asks for five slots: the root at 0, the refresh layout at 1, the toolbar include at 2,
        // and the step list and refresh text, found by id, at 3 and 4.
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.order_steps, 3);
        viewIdMap.put(R.id.tracker_refresh_text, 4);
    }

    public OrderTrackerBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    private OrderTrackerBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (IncludeToolbarBinding) bindings[2], (ListView) bindings[3], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[1]);
        // Type check of the view mapped by id
        TextView trackerRefreshText = (TextView) bindings[4];
        this.mDirtyFlags = -1;
        setContainedBinding(this.toolbarInclude);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // Built before invalidateAll, so the first executeBindings has a listener to install.
        this.refreshCallback = new RefreshHandler(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelOrderTrackerRefreshState = false;
        OrderTrackerViewModel viewModel = this.mViewModel;
        // 14 is 8 + 4 + 2, so a full invalidation, a new view model or a loading-state change
        // re-reads the state. Re-registering slot 1 moves the observer to the current model's
        // ObservableBoolean, or drops it for a null model, in which case refreshing stays false.
        if ((dirtyFlags & 14) != 0) {
            ObservableBoolean viewModelLoadingState = viewModel != null ? viewModel.getLoadingState() : null;
            updateRegistration(1, viewModelLoadingState);
            if (viewModelLoadingState != null) {
                viewModelOrderTrackerRefreshState = viewModelLoadingState.get();
            }
        }
        // Bit 8 comes only from invalidateAll. For example, a loading-state change sets bit 2: 2 &
        // 14 is nonzero, so setRefreshing runs, but 2 & 8 is zero, so the listener is left as it
        // was.
        if ((dirtyFlags & 8) != 0) {
            this.refreshLayout.setOnRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 14) != 0) {
            this.refreshLayout.setRefreshing(viewModelOrderTrackerRefreshState);
        }
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the loading-state registration from executeBindings, and slot 0 is handled as
        // the toolbar.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelOrderTrackerRefreshState((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(IncludeToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelOrderTrackerRefreshState(ObservableBoolean observableBoolean, int fieldId) {
        // Only field id 0 counts. Bit 2 then makes the next executeBindings re-read the loading
        // state.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (83 != variableId) {
            variableSet = false;
        } else {
            setViewModel((OrderTrackerViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable OrderTrackerViewModel ViewModel) {
        // Marks bit 4 and asks for a rebind. The observer moves to the new model's loading state
        // on the next pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
}
