/*
 * Holds one cart row's views as final fields that are fixed at construction, next to the @Bindable
 * values that a concrete subclass's setters write. The getters only return those fields, so each
 * one reads null until its setter has run. The ViewDataBinding super call declares no observed
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart.CartItemActions;

import com.google.android.material.button.MaterialButton;
import com.alvolio.cart.CartItem;
import com.alvolio.storemenu.common.MenuDisplaySettings;

/**
 * Base for a cart row: views plus four bindable variables whose setters the subclass
 * provides.
 */
public abstract class CartItemBinding extends ViewDataBinding {
    public static final int EMPTY_FLAGS = 0;
    @NonNull
    public final MaterialButton addButton;
    @Bindable
    public CartItem cartItem;
    @NonNull
    public final ConstraintLayout footer;
    @Bindable
    public MenuDisplaySettings displaySettings;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @Bindable
    public CartItemActions pricing;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView quantityText;
    @Bindable
    public Integer quantity;
    @NonNull
    public final MaterialButton removeButton;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView totalText;

    /**
     * Views arrive by position, and each one is stored in the field named in the body, so callers
     * must keep this order. Swapping two TextView arguments would silently swap which view gets
     * which text.
     */
    public CartItemBinding(Object bindingComponent, View view, MaterialButton materialButton, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2, TextView textView4, MaterialButton materialButton2) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.addButton = materialButton;
        this.thumbnail = imageView;
        this.itemLayout = constraintLayout;
        this.nameText = textView;
        this.priceText = textView2;
        this.quantityText = textView3;
        this.footer = constraintLayout2;
        this.totalText = textView4;
        this.removeButton = materialButton2;
    }

    /** The favourite icon is drawn on the thumbnail; the cart adapter hides it under this name. */
    @NonNull
    public ImageView getCartItemFavorite() {
        return thumbnail;
    }

    public abstract void setCartItem(@Nullable CartItem cartItem);

    public abstract void setDisplaySettings(@Nullable MenuDisplaySettings menuDisplaySettings);

    public abstract void setPricing(@Nullable CartItemActions cartItemActions);

    public abstract void setQuantity(@Nullable Integer num);

    /**
     * Each getter returns the stored field as it stands and triggers no rebind or notification.
     */
    @Nullable
    public CartItem getCartItem() {
        return cartItem;
    }

    @Nullable
    public MenuDisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    @Nullable
    public CartItemActions getPricing() {
        return pricing;
    }

    @Nullable
    public Integer getQuantity() {
        return quantity;
    }
}
