/*
 * Concrete binding for the in-progress order row, reusing the ordered item row's six text views.
 * It maps seven tagged views and passes slots 1 to 6 in order to the parent. It keeps a single
 * dirty flag that invalidateAll sets and executeBindings clears, and no view text or visibility is
 * written by this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alvolio.webservice.json.MenuItemOrdered;

/**
 * Binding of list_item_menu_order_in_progress: finds the views of ListItemMenuOrderBinding by their tags and holds its variables; the
 * layout binds no expressions of its own.
 */
public class ListItemMenuOrderInProgressBinding extends ListItemMenuOrderBinding {
    private long mDirtyFlags = -1;

    public ListItemMenuOrderInProgressBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ListItemMenuOrderInProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 go, in order, to quantity, description, comment, item description, item
        // name and price, and slot 0 is not passed on.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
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
        // Every variable id is reported as unhandled, so only the typed setters change the
        // variables.
        return false;
    }

    @Override
    public void setDescription(@Nullable String description) {
        // Only the field is stored before the rebind request, and the dirty flag is left as it
        // was.
        this.mDescription = description;
        requestRebind();
    }

    @Override
    public void setMenuItem(@Nullable MenuItemOrdered menuItem) {
        this.mMenuItem = menuItem;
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
