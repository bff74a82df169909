package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.BR;
import com.alvolio.R;
import com.alvolio.confirmorder.ConfirmOrderViewModel;
import com.alvolio.confirmorder.PizzaTrackerView;
import com.alvolio.util.BindingAdapters;

/**
 * Name entry for a saved favorite order, with an input filter; the confirmation header's drive-thru
 * and counter instructions get the order's pay-at-store choice.
 */
public final class SaveFavoriteOrderBindingImpl extends SaveFavoriteOrderBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.save_favorite_order_text, 2);
        viewIdMap.put(R.id.save_favorite_order_input_layout, 3);
        viewIdMap.put(R.id.save_favorite_order_button, 4);
        viewIdMap.put(R.id.pizza_tracker, 5);
        viewIdMap.put(R.id.confirm_order_details_layout, 6);
        viewIdMap.put(R.id.order_info_layout, 7);
        viewIdMap.put(R.id.pickup_instructions_stub, 8);
        viewIdMap.put(R.id.drive_thru_stub, 9);
        viewIdMap.put(R.id.in_store_pickup_stub, 10);
        viewIdMap.put(R.id.header_text, 11);
    }

    public SaveFavoriteOrderBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Twelve slots: root 0, the tagged input 1, then the text, layout and button at 2 to 4, the
        // confirmation header's tracker, details layout, order list and pickup stub at 5 to 8, and
        // the drive-thru and in-store stubs and the header text at 9 to 11.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    private SaveFavoriteOrderBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The button, input and layout come from slots 4, 1 and 3, matching the base constructor's
        // parameter order.
        super(view, (MaterialButton) bindings[4], (TextInputEditText) bindings[1], (TextInputLayout) bindings[3], bindingComponent,
                (PizzaTrackerView) bindings[5], (LinearLayout) bindings[6], (RecyclerView) bindings[7], new ViewStubProxy((ViewStub) bindings[8]),
                new ViewStubProxy((ViewStub) bindings[9]), new ViewStubProxy((ViewStub) bindings[10]), (TextView) bindings[11]);
        // Type check of the view mapped by id
        TextView saveFavoriteOrderText = (TextView) bindings[2];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.orderNameInput.setTag(null);
        this.pickupInstructionsStub.setContainingBinding(this);
        this.driveThruStub.setContainingBinding(this);
        this.inStorePickupStub.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is the filter's flag, so the filter is applied once after construction and again on
        // each invalidateAll.
        if ((1 & dirtyFlags) != 0) {
            BindingAdapters.setAsciiFilter(this.orderNameInput, true);
        }
        // The pickup instructions bind only once their stub has inflated; the drive-thru and counter steps get
        // the order's pay-at-store choice (their third step's text).
        boolean payAtStore = viewModel != null && viewModel.isPayAtStore();
        if (this.pickupInstructionsStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.pickupInstructionsStub.getBinding());
        }
        if (this.driveThruStub.getBinding() != null) {
            this.driveThruStub.getBinding().setVariable(BR.inStorePayment, payAtStore);
            ViewDataBinding.executeBindingsOn(this.driveThruStub.getBinding());
        }
        if (this.inStorePickupStub.getBinding() != null) {
            this.inStorePickupStub.getBinding().setVariable(BR.inStorePayment, payAtStore);
            ViewDataBinding.executeBindingsOn(this.inStorePickupStub.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ConfirmOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 83, the view model's id, is the only id accepted; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (83 == variableId) {
            setViewModel((ConfirmOrderViewModel) variable);
            return true;
        }
        return false;
    }
}
