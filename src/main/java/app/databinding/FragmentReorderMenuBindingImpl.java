/*
 * Binds the reorder screen's layout, which holds a root constraint layout, a confirm button, a
 * cancel button, a list of previous items and an included toolbar binding. The views are located
 * once through mapBindings. After that, executeBindings attaches the two shared click handlers,
 * but only on a full invalidation. Both handlers route back into onClick with ids 1 and 2, and
 * onClick reads the view model at click time, so setViewModel changes no view. Dirty bits are 1
 * for a toolbar change, 2 for the view model and 4 for a full rebind, and each is changed while
 * holding the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;
import com.alvolio.webservice.json.CustomOption;
import com.alvolio.webservice.json.MenuItem;
import com.alvolio.webservice.json.PreviousOrderItem;
import com.alvolio.webservice.json.Topping;

import callback.ClickHandler;
import app.cart.CartState;
import app.reorder.CartViewModel;
import app.reorder.ReorderAction;
import app.ui.helpers.ViewUtilsKt;

import java.util.Iterator;
import java.util.List;

public final class FragmentReorderMenuBindingImpl extends FragmentReorderMenuBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Click handler with id 1, set on the confirm button, so its clicks reach onClick with index
     * 1.
     */
    @Nullable
    public final ClickHandler listener1;
    /**
     * Click handler with id 2, set on the cancel button.
     */
    @Nullable
    public final ClickHandler listener2;
    public long dirtyFlags;

    static {
        // Seven slots in all: slot 0 is the root, whose include of the toolbar layout lands in
        // slot 3; the buttons sit in slots 1 and 2, and slots 4 to 6 are views found by ID.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"include_transparent_toolbar"}, new int[]{3}, new int[]{R.layout.include_transparent_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.reorder_header, 4);
        viewsWithIds.put(R.id.previous_order_items, 5);
        viewsWithIds.put(R.id.reorder_disclaimer, 6);
    }

    public FragmentReorderMenuBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 7, includedLayouts, viewsWithIds));
    }

    // The views are mapped once and shared between the superclass and this binding.
    private FragmentReorderMenuBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (RecyclerView) bindings[5], (ConstraintLayout) bindings[0], (ToolbarBinding) bindings[3]);
        // Every bit stays set until invalidateAll, at the end of the constructor, narrows them to
        // 4.
        this.dirtyFlags = -1L;
        // mapBindings has already found these views by their tags, so the tags are cleared.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar as a child binding, so the invalidations and passes below reach it
        // too.
        setContainedBinding((ToolbarBinding) bindings[3]);
        setRootTag(root);
        this.listener1 = new ClickHandler(this, 1);
        this.listener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    // 1: add the previous order to the cart, 2: decline the reorder.
    @Override
    public void onClick(int index, View v) {
        CartViewModel vm;

        // Any id other than 1 or 2 is ignored; id 2 only logs and posts the decline action.
        if (index != 1) {
            if (index != 2) {
                return;
            }

            // With a null view model both clicks do nothing.
            if ((vm = this.mViewModel) != null) {
                vm.getFirebaseAnalyticsUtil().logEvent("tap_RORDER_NoThanks");
                vm.getActionEvent().setValue(new ConsumableEvent<>(ReorderAction.NoThanks.INSTANCE));
            }
            return;
        }

        if ((vm = this.mViewModel) != null) {
            // Each previous order item is rebuilt as a menu item carrying its code, price,
            // calories, options, toppings, images and ticket id; the other constructor arguments
            // are empty strings, zeros, nulls or false.
            Iterator iterator = vm.getPreviousOrderItems().iterator();
            while (iterator.hasNext()) {
                PreviousOrderItem previousOrderItem = (PreviousOrderItem) iterator.next();
                String menuItemCode = previousOrderItem.getMenuItemCode();
                double price = previousOrderItem.getPrice();
                int calories = previousOrderItem.getCalories();
                String itemType = ViewUtilsKt.toStringOrEmpty(previousOrderItem.getItemType());
                int itemId = previousOrderItem.getItemId();
                String itemName = previousOrderItem.getItemName();
                boolean orderable = previousOrderItem.getOrderable();
                boolean favoriteById = previousOrderItem.isFavorite();
                int favoriteId = previousOrderItem.getFavoriteId();
                boolean isCustom = previousOrderItem.isCustom();
                String itemNameWithCalories = previousOrderItem.getItemNameWithCalories();
                List<CustomOption> selectedCustomOptions = previousOrderItem.getSelectedCustomOptions();
                List<Topping> selectedToppings = previousOrderItem.getSelectedToppings();
                String itemDescription = ViewUtilsKt.toStringOrEmpty(previousOrderItem.getItemDescription());
                String itemDescriptionWithCalories = previousOrderItem.getItemDescriptionWithCalories();
                int customTicketId = previousOrderItem.getCustomTicketId();
                MenuItem menuItem = new MenuItem(calories, "", "", null, favoriteId, null, "", 0, previousOrderItem.getMenuItemImages(), null, isCustom, favoriteById, "", itemDescription, itemDescriptionWithCalories, itemId, itemName, itemNameWithCalories, itemType, 0, menuItemCode, null, orderable, Double.valueOf(price), selectedCustomOptions, selectedToppings, 0, 0, null, customTicketId, false, "", null, false, null, null, null, false);
                // The same menu item instance is added once per unit, so a quantity of 3 gives
                // three addItem calls, and 0 or a negative quantity adds nothing.
                for (int quantity = previousOrderItem.getQuantity(); quantity > 0; quantity--) {
                    CartState.INSTANCE.addItem(menuItem, menuItem.getCustomTicketId());
                }
            }

            // Logged and posted once, after every item is in the cart, and also when the previous
            // order list is empty.
            vm.getFirebaseAnalyticsUtil().logEvent("tap_RORDER_AddToCart");
            vm.getActionEvent().setValue(new ConsumableEvent<>(ReorderAction.AddToCart.INSTANCE));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // update sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full invalidation (bit 4) sets the listeners; a new view model (bit 2) alone
        // changes no view.
        if ((dirtyFlags & 4) != 0) {
            this.confirmButton.setOnClickListener(this.listener1);
            this.cancelButton.setOnClickListener(this.listener2);
        }

        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public void setViewModel(@Nullable CartViewModel vm) {
        this.mViewModel = vm;

        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 2);
        }

        // 56 is the view model's variable id, and setVariable matches the same number.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included toolbar counts as pending here too.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them, since a full pass covers bits 1 and 2.
            this.dirtyFlags = 4;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object data, int currentFieldId) {
        // Only the toolbar binding (index 0) is observed, and only a whole-object change (field id
        // 0) sets bit 1; returning true asks for a rebind.
        if (index != 0) {
            return false;
        }
        if (currentFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = (this.dirtyFlags | 1);
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar observes the same lifecycle.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any other variable id is refused by returning false.
        if (56 == variableId) {
            setViewModel((CartViewModel) value);
            return true;
        }

        return false;
    }
}
