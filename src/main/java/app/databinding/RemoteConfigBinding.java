/*
 * Binds a screen with a search field above a list of remote config values, with no variables and
 * no observed fields. The constructor finds the root by tag and both views by id, and passes the
 * search view and the list to the parent. It then queues a first rebind, which only clears the
 * single dirty bit.
 */
package app.databinding;

import androidx.annotation.Nullable;

public final class RemoteConfigBinding extends SearchViewBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The search view goes into slot 1 and the list into slot 2; slot 0 is the root constraint
        // layout.
        viewIds.put(com.alvolio.R.id.frc_search, 1);
        viewIds.put(com.alvolio.R.id.remote_config_values_list, 2);
    }

    public long dirtyFlags = -1;

    public RemoteConfigBinding(@androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private RemoteConfigBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // The root in slot 0 is not passed to the parent; it is cast below only to clear its tag.
        super(bindingComponent, root,
                (androidx.appcompat.widget.SearchView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it means everything must be rebound.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
