/*
 * Binds a status bar to an OnlineStoreMenuViewModel's cart LiveData. The cart's item count fills
 * titleText and its total price text fills actionButton. Whether the count is above zero enables
 * the button and sets emptyGroup's visibility. The pass registers the LiveData it reads under
 * observer slot 0, so later cart values come back through onFieldChange and set bit 0 for another
 * pass. setViewModel sets bit 1 and invalidateAll sets bit 2, and only bit 2 re-attaches the two
 * click listeners, whose taps post a navigation event through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.cart.CartState;
import app.storemenu.StoreMenuDestination;
import app.storemenu.OnlineStoreMenuViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;

/**
 * Binds the cart bar to OnlineStoreMenuViewModel.cartData: item count, total price, button state and
 * content visibility. Both tappable views open the cart screen.
 */
public final class OnlineOrderStatusBinding extends DealsListBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Bit 0 marks a new cart value, bit 1 a new view model and bit 2 a full invalidation.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickHandler primaryClickListener;
    @Nullable
    public final ClickHandler secondaryClickListener;
    /** The menu item's Lottie animation view (animation_view), as the store menu screen names it. */
    @NonNull
    public final LottieAnimationView animationView;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.online_order_error, 4);         viewIds.put(R.id.online_order_recyclerview, 5);         viewIds.put(R.id.space_above_subtotal, 6);         viewIds.put(R.id.subtotal_view, 7);         viewIds.put(R.id.animation_view, 8);     }

    public OnlineOrderStatusBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root at 0, emptyGroup at 1, actionButton at 2, titleText at 3, and the
        // five id-only views at 4 to 8 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private OnlineOrderStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[8], (TextView) bindings[3], (MaterialButton) bindings[2],
                (TextView) bindings[4], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (Group) bindings[1]);
        // Same object as the superclass's loadingAnimation field, taken from slot 8.
        animationView = loadingAnimation;
        titleText.setTag(null);
        actionButton.setTag(null);
        contentLayout.setTag(null);
        setRootTag(root);
        // titleText gets id 2 and actionButton gets id 1; onClick treats both ids identically.
        primaryClickListener = new ClickHandler(this, 2);
        secondaryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    // region Implementation
    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }
        OnlineStoreMenuViewModel viewModel2 = mViewModel;
        // Mask 7 is all three input bits, so any change re-reads the cart.
        long cartFlags = 7L & dirtyFlags2;
        String cartItemCountText = null;
        boolean isCartNonEmpty = false;
        String cartTotalPriceText;
        if (cartFlags != 0L) {
            LiveData<CartState> cartData;
            if (viewModel2 != null) {
                cartData = viewModel2.getCartData();
            } else {
                cartData = null;
            }
            // Keeps observer slot 0 on the LiveData read here; its changes arrive as onFieldChange
            // with slot 0 and field 0.
            updateLiveDataRegistration(0, cartData);
            CartState cartDataValue = cartData != null ? cartData.getValue() : null;
            int itemCount;
            if (cartDataValue != null) {
                cartTotalPriceText = cartDataValue.getTotalPriceText();
                itemCount = cartDataValue.getItemCount();
            } else {
                cartTotalPriceText = null;
                // A missing view model, LiveData or value counts as an empty cart: count "0", no
                // price text, button disabled.
                itemCount = 0;
            }
            cartItemCountText = Integer.toString(itemCount);
            // Example: a count of 3 gives the text "3", enables the button and passes true to the
            // visibility adapter; a count of 0 gives "0" and false.
            if (itemCount > 0) {
                isCartNonEmpty = true;
            }
        } else {
            cartTotalPriceText = null;
        }
        // Only invalidateAll sets bit 2, so the listeners are attached on the first pass and after
        // each full invalidation.
        if ((dirtyFlags2 & (1 << 2)) != 0) {
            this.titleText.setOnClickListener(primaryClickListener);
            this.actionButton.setOnClickListener(secondaryClickListener);
        }
        if (cartFlags != 0L) {
            TextViewBindingAdapter.setText(titleText, cartItemCountText);
            actionButton.setEnabled(isCartNonEmpty);
            TextViewBindingAdapter.setText(actionButton, cartTotalPriceText);
            BindingAdapters.setVisibilityFromBoolean(this.emptyGroup, isCartNonEmpty);
        }
    }
    // endregion

    // region ClickHandler.ActionListener

    @Override
    public final void onClick(int bindingId, View view) {
        boolean isBound1 = false;
        switch (bindingId) {
            case 1:
                // Taps with no view model bound do nothing.
                isBound1 = mViewModel != null;
                if (isBound1) {
                    mViewModel._navigationEvent.setValue(new ConsumableEvent<StoreMenuDestination>(StoreMenuDestination.CartScreen.INSTANCE));
                }
                break;
            case 2:
                isBound1 = mViewModel != null;
                if (isBound1) {
                    mViewModel._navigationEvent.setValue(new ConsumableEvent<StoreMenuDestination>(StoreMenuDestination.CartScreen.INSTANCE));
                }
                break;
        }
    }
    // endregion

    // region Variables
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean updated = true;
        if (83 == variableId) {
            setViewModel((OnlineStoreMenuViewModel) value);
        } else {
            updated = false;
        }
        return updated;
    }
    // endregion

    // region Init
    @Override
    public final boolean onFieldChange(int bindingId, Object object, int fieldId) {
        boolean isChanged = false;
        switch (bindingId) {
            case 0: {
                // Field 0 of slot 0 is the registered cart LiveData; a change there sets bit 0 and
                // returns true.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    isChanged = true;
                }
                break;
            }
        }
        return isChanged;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean isPending = false;
        synchronized (this) {
            if (dirtyFlags != 0L) {
                isPending = true;
            }
        }
        return isPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment leaves only bit 2, which lies inside mask 7, so the next pass both
            // rebinds the cart views and re-attaches the listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    // endregion

    // region Getters/setters
    @Override
    public final void setViewModel(@Nullable OnlineStoreMenuViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes the next pass read the cart from the new view model and move the
            // LiveData registration to it.
            dirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    // endregion

}
