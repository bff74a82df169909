package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import callback.ClickHandler;
import orderhistory.OrderHistoryViewModel;

/**
 * Binds the order history screen, showing either the empty state or the orders list, driven by one
 * LiveData. Dirty bits: 1 = that LiveData, 2 = view model, 4 = full rebind.
 */
public final class OrderHistoryBinding extends RecyclerGroupBinding implements ClickHandler.ActionListener {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickHandler mCallback1;

    static {
        // Views that have ids but no bindings take slots 4 to 9. mapBindings is asked for 10
        // slots.
        sViewsWithIds.put(R.id.no_orders_header, 4);
        sViewsWithIds.put(R.id.no_orders_image, 5);
        sViewsWithIds.put(R.id.no_new_orders_description, 6);
        sViewsWithIds.put(R.id.order_history_header, 7);
        sViewsWithIds.put(R.id.order_history_subtitle, 8);
        sViewsWithIds.put(R.id.order_history_orders, 9);
    }

    public OrderHistoryBinding(@NonNull View root, @Nullable DataBindingComponent dataBindingComponent) {
        this(root, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, null, sViewsWithIds));
    }

    private OrderHistoryBinding(View root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, root, (Group) bindings[3], (Group) bindings[2], (RecyclerView) bindings[9],
                (ConstraintLayout) bindings[0], (MaterialButton) bindings[1]);
        this.emptyGroup.setTag(null);
        this.loadingGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, because it falls within mask 7 and within the listener mask.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            this.setListState((orderhistory.OrderHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListState(@Nullable OrderHistoryViewModel listState) {
        this.listState = listState;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 must match the updateLiveDataRegistration(0, ...) call in
                // executeBindings.
                return onChangeListStateShowNotFoundLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListStateShowNotFoundLiveData(LiveData<Boolean> ListStateShowNotFoundLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { this.mDirtyFlags |= 1L; }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean listStateShowNotFoundLiveDataSafeUnbox = false;
        Boolean listStateShowNotFoundLiveDataValue = null;
        boolean listStateShowNotFoundLiveDataSafeUnboxInverse = false;
        OrderHistoryViewModel listState = this.listState;

        // Mask 7 means any change at all re-reads the LiveData and sets both visibilities.
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> listStateShowNotFoundLiveData = null;
            if (listState != null) {
                listStateShowNotFoundLiveData = listState.getShowNotFoundLiveData();
            }

            // Also called with null, which drops the observer on a previous view model's LiveData.
            this.updateLiveDataRegistration(0, listStateShowNotFoundLiveData);

            if (listStateShowNotFoundLiveData != null) {
                listStateShowNotFoundLiveDataValue = listStateShowNotFoundLiveData.getValue();
            }

            // A null value counts as false, so the list shows and the empty state stays hidden
            // until the LiveData holds TRUE.
            listStateShowNotFoundLiveDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(listStateShowNotFoundLiveDataValue);
            listStateShowNotFoundLiveDataSafeUnboxInverse = androidx.databinding.ViewDataBinding.safeUnbox(!listStateShowNotFoundLiveDataSafeUnbox);
        }

        if ((dirtyFlags & 7) != 0) {
            // The two groups always get opposite values, so exactly one is visible.
            BindingAdapters.setVisible(this.emptyGroup, listStateShowNotFoundLiveDataSafeUnbox);
            BindingAdapters.setVisible(this.loadingGroup, listStateShowNotFoundLiveDataSafeUnboxInverse);
        }

        // The listener is attached only on a full rebind. Each tap reads listState when it
        // happens.
        if ((dirtyFlags & 4) != 0) {
            this.retryButton.setOnClickListener(this.mCallback1);
        }
    }

    // Start order button shown in the empty state
    @Override
    public final void onClick(int sourceId, View view) {
        OrderHistoryViewModel listState = this.listState;
        // Taps made before the view model is set are dropped.
        if (listState != null) {
            listState.startOrderEvent.setValue(Boolean.TRUE);
        }
    }
}
