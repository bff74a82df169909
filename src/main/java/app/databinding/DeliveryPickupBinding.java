/*
 * Binds a StoreSelectionViewModel to a layout with two tappable images for choosing delivery or
 * pickup. Two ClickHandler objects are built with this binding as their listener and with source
 * ids 1 and 2. executeBindings attaches them to the images, and onClick switches on the id to call
 * selectPickup or selectDelivery on whatever item is set at tap time. Setting the item marks bit
 * 0x1, which no binding reads. The listeners are attached only when bit 0x2, the full
 * invalidation, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.alvolio.R;
import draritia.StoreSelectionViewModel;

public final class DeliveryPickupBinding extends ImageSlotsBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    @Nullable
    public final ClickHandler firstClickListener;

    @Nullable
    public final ClickHandler secondClickListener;

    static {
        // Views found by id go to slots 3 to 7; slots 0 to 2 are the root layout and the two
        // images passed to the superclass.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline_left, 3);
        viewIds.put(R.id.guideline_right, 4);
        viewIds.put(R.id.delivery_label, 5);
        viewIds.put(R.id.separator_image, 6);
        viewIds.put(R.id.pickup_label, 7);
    }

    public DeliveryPickupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private DeliveryPickupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.leftImage.setTag((Object) null);
        this.rightImage.setTag((Object) null);
        setRootTag(root);
        // Built before invalidateAll, because executeBindings reads these fields to attach them.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(@Nullable StoreSelectionViewModel item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // 83 is the id that setVariable routes to setItem.
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The item is read at tap time, so a later setItem takes effect without reattaching
        // listeners; with a null item a tap does nothing.
        switch(sourceId) {
            // Source id 2 is the handler put on leftImage, so a tap there selects delivery.
            case 2: {
                StoreSelectionViewModel itemValue = this.item;
                boolean javaLangObjectNull = (itemValue != null);
                if (javaLangObjectNull) {
                    itemValue.selectDelivery();
                }
                break;
            }
            // Source id 1 is the handler put on rightImage, so a tap there selects pickup.
            case 1: {
                StoreSelectionViewModel itemValue1 = this.item;
                boolean javaLangObjectNull1 = (itemValue1 != null);
                if (javaLangObjectNull1) {
                    itemValue1.selectPickup();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners; an item change alone leaves them in
        // place, since they look up the item when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftImage.setOnClickListener(this.secondClickListener);
            this.rightImage.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            setItem((StoreSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
