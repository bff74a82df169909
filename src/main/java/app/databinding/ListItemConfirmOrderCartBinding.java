/*
 * Declares the views and bindable variables of a cart row on the order confirmation screen, and
 * exposes them under a second set of names for the adapters that fill it. Every alias forwards to
 * an abstract setter or returns the same field or view, so both sets of names read and write one
 * state. The setters, which mark what changed and request a rebind, are in
 * ListItemConfirmOrderCartBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import com.alvolio.cart.CartItem;
import com.alvolio.storemenu.common.MenuDisplaySettings;
import com.alvolio.webservice.json.TotalPriceCartItem;

/**
 * Base of ListItemConfirmOrderCartBindingImpl: the views and variables of its layout (list_item_confirm_order_cart).
 */
public abstract class ListItemConfirmOrderCartBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView listItemCartQuantity;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView calories;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView promoText;

    /** Shown only for a custom menu item. */
    @NonNull
    public final TextView customItemView;

    /**
     * Parsed as HTML and shown in the calories view on the next binding pass.
     */
    @Bindable
    public java.lang.String caloriesText;

    /**
     * Parsed as HTML into the description view, while that view's visibility follows
     * totalPriceItem's combo items.
     */
    @Bindable
    public java.lang.String descriptionText;

    /**
     * Only chooses whether the cart item's name is shown with calories, and null means without.
     */
    @Bindable
    public MenuDisplaySettings displaySettings;

    /**
     * A non-null item name on it takes priority over cartItem's name. Its price is used when
     * cartItem has no formatted total. It alone supplies the comment, the promo text and the combo
     * items.
     */
    @Bindable
    public TotalPriceCartItem totalPriceItem;

    /**
     * This class has no setter for it. The Impl sets it through setVariable with id 7.
     */
    @Bindable
    public CartItem cartItem;

    public ListItemConfirmOrderCartBinding(Object _bindingComponent, View _root, ConstraintLayout itemLayout, TextView listItemCartQuantity, TextView description, TextView comment, TextView calories, TextView itemName, TextView price, TextView promoText, TextView customItemView) {
        // Zero observable local fields, so changes inside these objects do not trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.itemLayout = itemLayout;
        this.listItemCartQuantity = listItemCartQuantity;
        this.description = description;
        this.comment = comment;
        this.calories = calories;
        this.itemName = itemName;
        this.price = price;
        this.promoText = promoText;
        this.customItemView = customItemView;
    }

    /** The combo lines (HTML) under the name the confirmation cart adapter uses: the description. */
    public void setComboText(@Nullable java.lang.String comboText) {
        setDescriptionText(comboText);
    }

    @Nullable
    public java.lang.String getComboText() {
        return descriptionText;
    }

    /**
     * Each implementation stores the value, sets its own dirty bit, notifies its variable id and
     * requests a rebind.
     */
    public abstract void setCaloriesText(@Nullable java.lang.String caloriesText);

    @Nullable
    public java.lang.String getCaloriesText() {
        return caloriesText;
    }

    public abstract void setDescriptionText(@Nullable java.lang.String descriptionText);

    @Nullable
    public java.lang.String getDescriptionText() {
        return descriptionText;
    }

    public abstract void setDisplaySettings(@Nullable MenuDisplaySettings displaySettings);

    @Nullable
    public MenuDisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    public abstract void setTotalPriceItem(@Nullable TotalPriceCartItem totalPriceItem);

    @Nullable
    public TotalPriceCartItem getTotalPriceItem() {
        return totalPriceItem;
    }

    // The same views and variables under the names that the checkout cart adapter uses: the
    // quantity, the menu description line (the item description, variable 35), the combo lines
    // (variable 8, shown while the item has combo items) and the priced line.
    @NonNull
    public TextView getQuantityView() {
        return listItemCartQuantity;
    }

    @NonNull
    public TextView getListItemMenuDescription() {
        // The menu description is the calories view, so setItemDescription and setCaloriesText
        // write the same text.
        return calories;
    }

    public void setItemDescription(@Nullable java.lang.String itemDescription) {
        setCaloriesText(itemDescription);
    }

    @Nullable
    public java.lang.String getItemDescription() {
        return caloriesText;
    }

    public void setComboItemsText(@Nullable java.lang.String comboItemsText) {
        setDescriptionText(comboItemsText);
    }

    @Nullable
    public java.lang.String getComboItemsText() {
        return descriptionText;
    }

    /**
     * Sets only totalPriceItem, and cartItem stays as it was.
     */
    public void bindCartItem(@Nullable TotalPriceCartItem totalPriceItem) {
        setTotalPriceItem(totalPriceItem);
    }

    @NonNull
    public static ListItemConfirmOrderCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding returned is the one created for list_item_confirm_order_cart.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_confirm_order_cart, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
