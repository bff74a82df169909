/*
 * Binds a MenuItemDescription to a list row whose single text view shows the item's description.
 * Setting variable id 3 stores the item, marks bit 0x1 and requests a rebind. executeBindings then
 * copies the description into the text view when that bit or the full-invalidation bit 0x4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment;
import com.alvolio.webservice.json.MenuItemDescription;

public final class ListItemMenuItemDescriptionBindingImpl extends ListItemMenuItemDescriptionBinding {

    public long dirtyFlags;

    public ListItemMenuItemDescriptionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots and no id map: slot 0 is the root LinearLayout and slot 1 the description
        // text, both found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListItemMenuItemDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.descriptionText.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is stored here directly, as this class has no separate setter for it.
        if (3 == variableId) {
            this.item = (MenuItemDescription) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (42 == variableId) {
            // the parent is accepted but not used by any binding expression
            MenuItemDetailsFragment parent = (MenuItemDetailsFragment) variable;
        }
        else {
            // Any id other than 3 and 42 is reported as not belonging to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        com.alvolio.webservice.json.MenuItemDescription item = this.item;
        // 0x5 covers an item change or a full invalidation; a null item leaves itemDescription
        // null, so the text view is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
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
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches the 0x5 mask, so the first pass always writes the text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
