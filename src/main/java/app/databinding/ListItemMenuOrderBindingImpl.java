/*
 * Concrete binding for an ordered-item row: it finds six TextViews in the inflated layout, keeps a
 * description string and a MenuItemOrdered, and pushes their values into the views. Each setter
 * stores its value, sets its own dirty bit, notifies the change and schedules a rebind.
 * executeBindings later reads and clears the bits and updates only the views whose inputs changed.
 * Bit 1 marks the description, bit 2 the menu item and bit 4 a full invalidation. The bits are
 * read and written under a lock on this object because setters and the rebind pass share them.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.util.BindingAdapters;
import com.alvolio.util.StringUtil;
import com.alvolio.webservice.json.ComboItem;
import com.alvolio.webservice.json.MenuItemOrdered;

import java.util.List;

public final class ListItemMenuOrderBindingImpl extends ListItemMenuOrderBinding {
    public long mDirtyFlags;

    public ListItemMenuOrderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and returns seven entries: index 0 is the LinearLayout
        // and indexes 1 to 6 are the TextViews passed to the base constructor.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ListItemMenuOrderBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6]);
        // -1 marks every bit as dirty until invalidateAll, at the end of this constructor, narrows
        // the flags to 4.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find each view.
        this.quantityText.setTag(null);
        this.descriptionText.setTag(null);
        this.commentText.setTag(null);
        this.itemDescriptionText.setTag(null);
        this.itemNameText.setTag(null);
        this.priceText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, and both masks in executeBindings (5 and 6) include it, so the
            // next pass refreshes every view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id this layout doesn't declare, so the caller can tell the
        // variable was not taken. A value of the wrong type for id 8 or 41 throws
        // ClassCastException.
        if (8 == variableId) {
            setDescription((String) variable);
        } else if (41 == variableId) {
            setMenuItem((MenuItemOrdered) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized (this) {
            // Bit 1 on its own makes the next pass update only the text of descriptionText.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setMenuItem(@Nullable MenuItemOrdered menuItem) {
        this.mMenuItem = menuItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String comment;
        List<ComboItem> comboItems;
        Spanned itemDescriptionSpanned;
        Spanned commentSpanned;
        String itemName;
        String itemDescription;
        String priceString;
        String quantityString;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared inside the lock, so a setter called during this
            // pass sets bits again and schedules a new rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String description = this.mDescription;
        MenuItemOrdered menuItem = this.mMenuItem;
        Spanned descriptionSpanned = null;
        // 5 is bits 1 and 4 together. Example: after only setMenuItem the flags are 2, so 2 & 5 =
        // 0 leaves the description text as it was, while 2 & 6 = 2 updates the item views.
        if ((5 & dirtyFlags) != 0) {
            descriptionSpanned = StringUtil.INSTANCE.fromHtmlOrEmpty(description);
        }
        if ((6 & dirtyFlags) != 0) {
            int quantity;
            // A null item leaves every text and the combo list null and sets the quantity to 0,
            // which is still formatted for quantityText.
            if (menuItem != null) {
                itemName = menuItem.getItemName();
                itemDescription = menuItem.getItemDescription();
                comment = menuItem.getComment();
                comboItems = menuItem.getComboItems();
                quantity = menuItem.getQuantity();
                priceString = menuItem.getPriceString();
            } else {
                quantity = 0;
                itemName = null;
                itemDescription = null;
                comment = null;
                comboItems = null;
                priceString = null;
            }
            itemDescriptionSpanned = StringUtil.INSTANCE.fromHtmlOrEmpty(itemDescription);
            commentSpanned = StringUtil.INSTANCE.fromHtmlOrEmpty(comment);
            quantityString = StringUtil.INSTANCE.formatIntegerWithSpace(quantity);
        } else {
            itemDescription = null;
            comment = null;
            comboItems = null;
            itemName = null;
            priceString = null;
            itemDescriptionSpanned = null;
            commentSpanned = null;
            quantityString = null;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, quantityString);
            // descriptionText takes its visibility from the combo items but its text from the
            // description variable, so a change to either input affects this view.
            BindingAdapters.setVisibilityFromList(this.descriptionText, comboItems);
            TextViewBindingAdapter.setText(this.commentText, commentSpanned);
            BindingAdapters.setVisibilityFromString(this.commentText, comment);
            TextViewBindingAdapter.setText(this.itemDescriptionText, itemDescriptionSpanned);
            BindingAdapters.setVisibilityFromString(this.itemDescriptionText, itemDescription);
            TextViewBindingAdapter.setText(this.itemNameText, itemName);
            TextViewBindingAdapter.setText(this.priceText, priceString);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionSpanned);
        }
    }
}
