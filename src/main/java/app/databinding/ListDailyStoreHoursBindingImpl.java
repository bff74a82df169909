/*
 * Keeps a single dirty flag. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_daily_store_hours: finds the views of ListDailyStoreHoursBinding by their tags and holds its variables; the
 * layout binds no expressions of its own.
 */
public class ListDailyStoreHoursBindingImpl extends ListDailyStoreHoursBinding {
    /**
     * Starting at -1 sets every bit, and the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ListDailyStoreHoursBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots with no includes and no id map, so each view is found only through its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListDailyStoreHoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the container, slot 2 the title and slot 3 the subtitle.
        super(root, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], bindingComponent);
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
        // There are no variables, so every id reports false.
        return false;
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
