/*
 * Binds the delivery address search layout by finding its views through mapBindings and handing
 * the search view, the root layout and two lists to the parent binding. The layout binds no data.
 * executeBindings only clears the dirty flags. The one accepted variable, the delivery view model
 * under id 83, is stored without marking anything dirty and without asking for a rebind.
 * hasPendingBindings reports true between an invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.delivery.DeliveryAddressEntryViewModel;
import com.alvolio.R;

public final class AddressSearchBindingImpl extends DeliveryListBinding {

    /**
     * Assigns slots 1 to 6 to the views found by id. Slot 0, the root, is not listed here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(com.alvolio.R.id.enter_delivery_address_label, 2);
        viewIdMap.put(com.alvolio.R.id.delivery_address, 3);
        viewIdMap.put(com.alvolio.R.id.card_view, 4);
        viewIdMap.put(com.alvolio.R.id.places_autocomplete_list, 5);
        viewIdMap.put(com.alvolio.R.id.previous_delivery_address_list, 6);
    }

    public AddressSearchBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Asks for seven slots, 0 to 6: the root plus the six mapped ids. There are no included
        // layouts.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private AddressSearchBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (SearchView) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (RecyclerView) bindings[6]);
        // Type checks of the views mapped by id
        CardView cardView = (CardView) bindings[4];
        TextView enterDeliveryAddressLabel = (TextView) bindings[2];
        NestedScrollView scrollView = (NestedScrollView) bindings[1];
        // Starts with every bit set, but invalidateAll below replaces this with 2, so one rebind
        // is pending after construction.
        this.dirtyFlags = -1;
        // Clears the root's data binding tag now that mapBindings has used it to find the view.
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Assigns the flag rather than OR-ing it in. Any nonzero value makes
            // hasPendingBindings return true.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (83 != variableId) {
            variableSet = false;
        } else {
            // The variable is accepted but not bound by this layout
            DeliveryAddressEntryViewModel deliveryViewModel = (DeliveryAddressEntryViewModel) variable;
            setDeliveryMethod(deliveryViewModel);
        }
        return variableSet;
    }

    @Override
    public final void setDeliveryMethod(@Nullable DeliveryAddressEntryViewModel DeliveryMethod) {
        this.mDeliveryMethod = DeliveryMethod;
    }
}
