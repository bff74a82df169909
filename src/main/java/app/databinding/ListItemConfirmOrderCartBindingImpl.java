/*
 * Binds one confirm-order cart row from five variables: display settings, description text,
 * calories text, a TotalPriceCartItem and a CartItem. Each setter sets its own bit, 0 to 4, and
 * invalidateAll sets bit 5. executeBindings evaluates only the expressions whose masks intersect
 * the changed bits, then writes text and visibility to the matching views. Two choices are
 * recorded as extra bits during the pass: 0x40 or 0x80 picks the name source, and 0x100 or 0x200
 * picks the price source. Description, calories and comment text pass through an HTML conversion
 * before display.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.R;
import com.alvolio.cart.CartItem;
import com.alvolio.storemenu.common.MenuDisplaySettings;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.CurrencyUtil;
import com.alvolio.util.StringUtil;
import com.alvolio.webservice.json.ComboItem;
import com.alvolio.webservice.json.TotalPriceCartItem;

import java.util.List;

public final class ListItemConfirmOrderCartBindingImpl extends ListItemConfirmOrderCartBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Bits 0 to 5 are inputs (settings, description, calories, total price item, cart item,
     * invalidateAll); bits 6 to 9 exist only inside a pass, to record the name and price choices.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.list_item_cart_quantity, 7);
        viewIds.put(R.id.left_guideline, 8);
        viewIds.put(R.id.left_guideline_2, 9);
        viewIds.put(R.id.right_guideline, 10);
        viewIds.put(R.id.custom_item_view, 11);
    }

    public ListItemConfirmOrderCartBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twelve slots: the root and six tagged views at 0 to 6, and the five id-only views at 7
        // to 11 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private ListItemConfirmOrderCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[11]);
        itemLayout.setTag(null);
        description.setTag(null);
        comment.setTag(null);
        calories.setTag(null);
        itemName.setTag(null);
        price.setTag(null);
        promoText.setTag(null);
        setRootTag(root);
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
        MenuDisplaySettings displaySettings = this.displaySettings;
        String descriptionText = this.descriptionText;
        String caloriesText = this.caloriesText;
        TotalPriceCartItem totalPriceItem = this.totalPriceItem;
        CartItem cartItem = this.cartItem;
        // Mask 0x22 is description text or invalidateAll; 0x24 on the next line is calories text
        // or invalidateAll.
        Spanned descriptionTextFromHtml = (dirtyFlags2 & 0x22L) != 0L ? StringUtil.INSTANCE.fromHtmlOrEmpty(descriptionText) : null;
        Spanned caloriesTextFromHtml = (dirtyFlags2 & 0x24L) != 0L ? StringUtil.INSTANCE.fromHtmlOrEmpty(caloriesText) : null;
        // Mask 0x39 covers display settings, total price item, cart item and invalidateAll, the
        // inputs the item name depends on.
        long itemNameFlags = dirtyFlags2 & 0x39L;
        boolean cartItemFormattedTotalIsEmpty = true;
        boolean hasCalories = false;
        List<ComboItem> totalPriceItemComboItems;
        String totalPriceItemItemName;
        boolean totalPriceItemItemNameIsNull;
        String totalPriceItemComment;
        String totalPriceItemPromoAppliedText;
        Spanned totalPriceItemCommentFromHtml;
        if (itemNameFlags != 0L) {
            // Combo items, comment and promo text depend only on the total price item, so they use
            // the narrower mask 0x28.
            if ((dirtyFlags2 & 0x28L) != 0L) {
                if (totalPriceItem != null) {
                    totalPriceItemComboItems = totalPriceItem.getComboItems();
                    totalPriceItemComment = totalPriceItem.getComment();
                    totalPriceItemPromoAppliedText = totalPriceItem.getPromoAppliedText();
                } else {
                    totalPriceItemComboItems = null;
                    totalPriceItemComment = null;
                    totalPriceItemPromoAppliedText = null;
                }
                totalPriceItemCommentFromHtml = StringUtil.INSTANCE.fromHtmlOrEmpty(totalPriceItemComment);
            } else {
                totalPriceItemComboItems = null;
                totalPriceItemComment = null;
                totalPriceItemPromoAppliedText = null;
                totalPriceItemCommentFromHtml = null;
            }
            if (totalPriceItem != null) {
                totalPriceItemItemName = totalPriceItem.getItemName();
            } else {
                totalPriceItemItemName = null;
            }
            totalPriceItemItemNameIsNull = totalPriceItemItemName == null;
            if (itemNameFlags != 0L) {
                // without a name on the total price item, the cart item's own name is shown
                if (totalPriceItemItemNameIsNull) {
                    // 0x80 makes the block below compute the cart item's name; 0x40 selects the
                    // total price item's name.
                    dirtyFlags2 |= 0x80L;
                } else {
                    dirtyFlags2 |= 0x40L;
                }
            }
        } else {
            totalPriceItemItemNameIsNull = false;
            totalPriceItemComment = null;
            totalPriceItemPromoAppliedText = null;
            totalPriceItemCommentFromHtml = null;
            totalPriceItemComboItems = null;
            totalPriceItemItemName = null;
        }
        // Mask 0x38 covers total price item, cart item and invalidateAll, the inputs the price
        // depends on.
        long priceFlags = dirtyFlags2 & 0x38L;
        String formattedTotal;
        if (priceFlags != 0L) {
            if (cartItem != null) {
                formattedTotal = cartItem.getFormattedTotal();
            } else {
                formattedTotal = null;
            }
            // The flag stays true only when the cart item or its formatted total is null; any
            // non-null total, even an empty string, counts as present.
            if (formattedTotal != null) {
                cartItemFormattedTotalIsEmpty = false;
            }
            if (priceFlags != 0L) {
                // without a formatted total on the cart item, the total price item's price is shown
                if (cartItemFormattedTotalIsEmpty) {
                    // 0x200 makes the price below be computed from the total price item; 0x100
                    // keeps the cart item's formatted total.
                    dirtyFlags2 |= 0x200L;
                } else {
                    dirtyFlags2 |= 0x100L;
                }
            }
        } else {
            // When the price is not being rebound this flag does not matter, since priceText is
            // left null and the price view is not written.
            cartItemFormattedTotalIsEmpty = false;
            formattedTotal = null;
        }
        String cartItemName;
        if ((dirtyFlags2 & 0x80L) != 0L) {
            // Without display settings, hasCalories stays false and the plain item name is used.
            if (displaySettings != null) {
                hasCalories = displaySettings.getHasDisplayNameWithCalories();
            }
            if (cartItem != null) {
                cartItemName = hasCalories ? cartItem.getItemNameWithCalories() : cartItem.getItemName();
            } else {
                cartItemName = null;
            }
        } else {
            cartItemName = null;
        }
        // Example: a null cart item and a null total price item give 0.0, which is converted to
        // money and formatted as the price text.
        String totalPrice = (dirtyFlags2 & 0x200L) != 0L
                ? CurrencyUtil.INSTANCE.formatMoney(CurrencyUtil.INSTANCE.toMoney(totalPriceItem != null ? totalPriceItem.getPrice() : 0.0)) : null;
        long itemNameTextFlags = dirtyFlags2 & 0x39L;
        // Example: a total price item with a null name, plus display settings that show calories,
        // yields the cart item's name with calories.
        String itemNameTotalPriceItemItemName = itemNameTextFlags != 0L ? totalPriceItemItemNameIsNull ? cartItemName : totalPriceItemItemName : null;
        long priceTextFlags = dirtyFlags2 & 0x38L;
        String priceText = priceTextFlags != 0L ? cartItemFormattedTotalIsEmpty ? totalPrice : formattedTotal : null;
        if ((dirtyFlags2 & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.description, descriptionTextFromHtml);
        }
        if ((dirtyFlags2 & 0x28L) != 0L) {
            // The description's text follows the description variable, but its visibility follows
            // the total price item's combo items, so the two update on different changes.
            BindingAdapters.setVisibilityFromList(this.description, totalPriceItemComboItems);
            TextViewBindingAdapter.setText(this.comment, totalPriceItemCommentFromHtml);
            // Visibility uses the raw comment string while the text uses its HTML conversion.
            BindingAdapters.setVisibilityFromString(this.comment, totalPriceItemComment);
            TextViewBindingAdapter.setText(this.promoText, totalPriceItemPromoAppliedText);
            BindingAdapters.setVisibilityFromString(this.promoText, totalPriceItemPromoAppliedText);
        }
        if ((dirtyFlags2 & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.calories, caloriesTextFromHtml);
        }
        if (itemNameTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.itemName, itemNameTotalPriceItemItemName);
        }
        if (priceTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.price, priceText);
        }
    }
    // endregion

    // region Variables
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean updated = true;
        if (40 == variableId) {
            setDisplaySettings((MenuDisplaySettings) value);
        } else if (8 == variableId) {
            setDescriptionText((String) value);
        } else if (35 == variableId) {
            setCaloriesText((String) value);
        } else if (79 == variableId) {
            setTotalPriceItem((TotalPriceCartItem) value);
        } else if (7 == variableId) {
            // The cart item setter is inlined here: store the value, set bit 4, notify id 7 and
            // request a rebind, the same sequence as the other setters.
            cartItem = (CartItem) value;
            synchronized (this) {
                dirtyFlags |= (1L << 4);
            }
            notifyPropertyChanged(7);
            super.requestRebind();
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
            // Assigning 32 sets only bit 5, which lies in every mask above, so the next pass
            // rebinds every view.
            dirtyFlags = 32L;
        }
        requestRebind();
    }
    // endregion

    // region Getters/setters
    @Override
    public final void setCaloriesText(@Nullable java.lang.String value) {
        this.caloriesText = value;
        synchronized (this) {
            dirtyFlags |= (1L << 2);
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setDescriptionText(@Nullable java.lang.String value) {
        this.descriptionText = value;
        synchronized (this) {
            dirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setDisplaySettings(@Nullable MenuDisplaySettings value) {
        this.displaySettings = value;
        synchronized (this) {
            dirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setTotalPriceItem(@Nullable TotalPriceCartItem value) {
        this.totalPriceItem = value;
        synchronized (this) {
            dirtyFlags |= (1L << 3);
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    // endregion

}
