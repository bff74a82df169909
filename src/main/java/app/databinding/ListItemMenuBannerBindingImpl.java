/*
 * Keeps the three variables of the menu banner card and finds its button and image by their tags.
 * Its bind pass only clears the pending flag. The setters store a value and request a rebind
 * without touching that flag. setVariable accepts no id, so the variables can be changed only
 * through the typed setters or the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.menu.MenuItemCardViewHolder;
import com.alvolio.webservice.json.MenuItem;

/**
 * Binding of list_item_menu_banner: finds the views of ListItemMenuBannerBinding by their tags and holds its variables; the
 * layout binds no expressions of its own.
 */
public class ListItemMenuBannerBindingImpl extends ListItemMenuBannerBinding {
    private long mDirtyFlags = -1;

    public ListItemMenuBannerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots are mapped: slot 1 is the details button and slot 2 the image. Slot 0 is not
        // kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemMenuBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (Button) bindings[1], (ImageView) bindings[2], bindingComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id tells callers that this layout has no variable with that
        // id.
        return false;
    }

    @Override
    public void setItemName(@Nullable String itemName) {
        this.menuItemName = itemName;
        // Only a rebind is requested and mDirtyFlags stays as it is, so hasPendingBindings does
        // not report this change.
        requestRebind();
    }

    @Override
    public void setMenuItem(@Nullable MenuItem menuItem) {
        this.menuItem = menuItem;
        requestRebind();
    }

    @Override
    public void setMenuCategory(@Nullable MenuItemCardViewHolder view) {
        this.menuCategory = view;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
