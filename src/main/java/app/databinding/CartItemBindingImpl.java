/*
 * Binds one cart row's views to the four CartItemBinding variables and sends the row's three click
 * targets to CartItemActions. Each setter stores its value, sets a bit in mDirtyFlags (1
 * displaySettings, 2 quantity, 4 cartItem, 8 pricing, 16 full refresh) and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bits 2 and 8 are not tested there, because onClick reads quantity and
 * pricing only when a click arrives. The constructor ends with invalidateAll so that the first
 * pass wires the listeners and fills every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.cart.CartItem;
import com.alvolio.storemenu.common.MenuDisplaySettings;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.StringUtil;
import com.alvolio.webservice.json.MenuItem;
import com.alvolio.webservice.json.MenuItemKt;

import callback.ClickHandler;
import app.cart.CartItemActions;

public final class CartItemBindingImpl extends CartItemBinding implements ClickHandler.ActionListener {

    /**
     * Views that have ids but no bound expressions fill slots 8 to 11 of the array built by
     * mapBindings; the constructor keeps only slot 8, as itemLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cart_item_layout, 8);
        sparseIntArray.put(R.id.cart_item_text_layout, 9);
        sparseIntArray.put(R.id.cart_item_buttons_layout, 10);
        sparseIntArray.put(R.id.cart_item_quantity_layout, 11);
    }

    /**
     * Handlers are built once and reused; each one forwards its fixed sourceId to onClick.
     */
    @Nullable
    public final ClickHandler mboundView1;
    @Nullable
    public final ClickHandler mboundView2;
    @Nullable
    public final ClickHandler mboundView3;
    /**
     * This starts with every bit set, but the constructor's invalidateAll overwrites it with 16
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public CartItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 is the total slot count: bound views in slots 0 to 7 plus the four id-only views in
        // sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private CartItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[4], (ImageView) bindings[5], (ConstraintLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[6], (MaterialButton) bindings[3]);
        // Clears the tag each view carried so that mapBindings could find it; setRootTag then ties
        // the root view to this binding.
        this.addButton.setTag(null);
        this.thumbnail.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.footer.setTag(null);
        this.totalText.setTag(null);
        this.removeButton.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId passed to onClick. Thumbnail clicks reach branch 1,
        // removeButton clicks branch 3 and addButton clicks branch 2.
        this.mboundView1 = new ClickHandler(this, 1);
        this.mboundView2 = new ClickHandler(this, 3);
        this.mboundView3 = new ClickHandler(this, 2);
        // Bit 16 makes the first executeBindings wire all three listeners and fill every view.
        invalidateAll();
    }

    @Override
    public final void setCartItem(@Nullable CartItem cartItem) {
        this.cartItem = cartItem;
        // The bit is set under the same monitor that executeBindings uses to read and clear
        // mDirtyFlags, so the change is either in this pass's snapshot or left for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setQuantity(@Nullable Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            // executeBindings never tests bit 2; the new quantity matters only to onClick.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setPricing(@Nullable CartItemActions actions) {
        this.pricing = actions;
        synchronized (this) {
            // executeBindings does not test bit 8 either; if pricing is null, every click in
            // onClick does nothing.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setDisplaySettings(@Nullable MenuDisplaySettings displaySettings) {
        this.displaySettings = displaySettings;
        synchronized (this) {
            // displaySettings only decides whether priceText shows the name with or without
            // calories.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the bits: 16 is inside every mask that executeBindings
            // tests (21, 20 and 16), so any dropped bit would rebind anyway.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Ids 40, 36, 7 and 2 match the ids that each setter passes to notifyPropertyChanged; any
        // other id is left unset and reported false.
        if (40 == variableId) {
            setDisplaySettings((MenuDisplaySettings) variable);
            variableSet = true;
        } else if (36 == variableId) {
            setQuantity((Integer) variable);
            variableSet = true;
        } else if (7 == variableId) {
            setCartItem((CartItem) variable);
            variableSet = true;
        } else if (2 != variableId) {
            variableSet = false;
        } else {
            setPricing((CartItemActions) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The base constructor registers 0 local fields, so this binding never receives a field
        // change.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            // Fields are read at click time, so values set after binding are used without
            // rewiring. A null quantity or cartItem is passed through unchanged; only a null
            // pricing skips the call.
            Integer quantity = this.quantity;
            CartItem cartItem = this.cartItem;
            CartItemActions cartItemActions = this.pricing;
            if ((cartItemActions != null ? 1 : 0) != 0) {
                cartItemActions.onItemFavorited(quantity, cartItem);
            }
        } else if (sourceId == 2) {
            Integer quantity = this.quantity;
            CartItem cartItem = this.cartItem;
            CartItemActions cartItemActions = this.pricing;
            if ((cartItemActions != null ? 1 : 0) != 0) {
                cartItemActions.onItemUnfavorited(quantity, cartItem);
            }
        } else if (sourceId == 3) {
            Integer quantity = this.quantity;
            CartItem cartItem = this.cartItem;
            CartItemActions cartItemActions = this.pricing;
            if ((cartItemActions != null ? 1 : 0) != 0) {
                cartItemActions.onRemoveItem(quantity, cartItem);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
            // again and schedules another pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuDisplaySettings menuDisplaySettings = this.displaySettings;
        CartItem cartItem = this.cartItem;
        Spanned spanned;
        String itemName;
        boolean favorite;
        boolean isCustomItem;
        MenuItem cartItemMenuItem;
        String formatIntegerWithSpace;
        String cartItemFormattedTotal;
        // 21 is 16|4|1, because the price text depends on both displaySettings and cartItem. A
        // displaySettings-only change (dirtyFlags = 1) refreshes the price and nothing else.
        if ((dirtyFlags & 21) != 0) {
            // A null displaySettings counts as no calories, so the plain item name is used.
            boolean displaySettingsHasDisplayNameWithCalories = menuDisplaySettings != null ? menuDisplaySettings.getHasDisplayNameWithCalories() : false;
            if (cartItem != null) {
                if (displaySettingsHasDisplayNameWithCalories) {
                    itemName = cartItem.getItemNameWithCalories();
                } else {
                    itemName = cartItem.getItemName();
                }
            } else {
                // With no cartItem, priceText is set to null and cleared.
                itemName = null;
            }
            // 20 is 16|4, because the remaining values depend only on cartItem or a full refresh.
            long cartItemChanged = dirtyFlags & 20;
            if (cartItemChanged != 0) {
                int cartItemQuantity;
                if (cartItem != null) {
                    cartItemMenuItem = cartItem.getMenuItem();
                    cartItemFormattedTotal = cartItem.getFormattedTotal();
                    favorite = cartItem.getFavorite();
                    cartItemQuantity = cartItem.getQuantity();
                } else {
                    // A null cartItem is bound as quantity 0, not a favourite, with no total and
                    // no menu item.
                    cartItemQuantity = 0;
                    cartItemMenuItem = null;
                    favorite = false;
                    cartItemFormattedTotal = null;
                }
                isCustomItem = MenuItemKt.isCustomItem(cartItemMenuItem);
                formatIntegerWithSpace = StringUtil.INSTANCE.formatIntegerWithSpace(cartItemQuantity);
                if (cartItemChanged != 0) {
                    if (isCustomItem) {
                        // Bit 64 is added only to the local copy, never to mDirtyFlags. It lets
                        // the editable check below run for custom items.
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // The description with calories goes through fromHtmlOrEmpty; a missing menu item
                // passes null.
                spanned = StringUtil.INSTANCE.fromHtmlOrEmpty(cartItemMenuItem != null ? cartItemMenuItem.getItemDescriptionWithCalories() : null);
            } else {
                // Here only bit 1 is set (dirtyFlags = 1), so the cart values stay unset and the
                // block that shows them below is skipped.
                favorite = false;
                cartItemFormattedTotal = null;
                isCustomItem = false;
                spanned = null;
                formatIntegerWithSpace = null;
                cartItemMenuItem = null;
            }
        } else {
            // None of bits 16, 4 or 1 is set, for example on a pricing-only change (8), so this
            // pass updates no view.
            favorite = false;
            cartItemFormattedTotal = null;
            isCustomItem = false;
            spanned = null;
            formatIntegerWithSpace = null;
            cartItemMenuItem = null;
            itemName = null;
        }
        // editable is read only when bit 64 was added above, which means a custom item with a
        // non-null menu item.
        boolean editable = (dirtyFlags & 64) != 0 && cartItemMenuItem != null ? cartItemMenuItem.getEditable() : false;
        long cartItemChanged = dirtyFlags & 20;
        // The add button is shown only for custom items that can be edited.
        boolean isCustomItemEditable = cartItemChanged != 0 ? isCustomItem ? editable : false : false;
        // Listeners are wired only on a full refresh; the handlers read the bound fields at click
        // time, so later setter calls need no rewiring.
        if ((dirtyFlags & 16) != 0) {
            this.addButton.setOnClickListener(this.mboundView3);
            this.thumbnail.setOnClickListener(this.mboundView1);
            this.removeButton.setOnClickListener(this.mboundView2);
        }
        if (cartItemChanged != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.addButton, isCustomItemEditable);
            ImageView imageView = this.thumbnail;
            // Passes favorite together with both content-description strings; setFavoriteIcon gets
            // both and decides which one applies.
            BindingAdapters.setFavoriteIcon(imageView, favorite, true, imageView.getResources().getString(R.string.itmdet_ada_favorite_item_content_desc), this.thumbnail.getResources().getString(R.string.itmdet_ada_not_favorite_item_content_desc));
            // nameText shows the parsed description and is visible only for custom items.
            // quantityText shows the formatted total, and totalText shows the formatted quantity.
            TextViewBindingAdapter.setText(this.nameText, spanned);
            BindingAdapters.setVisibilityFromBoolean(this.nameText, isCustomItem);
            TextViewBindingAdapter.setText(this.quantityText, cartItemFormattedTotal);
            TextViewBindingAdapter.setText(this.totalText, formatIntegerWithSpace);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.priceText, itemName);
        }
    }

    @NonNull
    public static CartItemBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.cart_item through the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cart_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
