/*
 * Binds a swipe-refresh layout that holds a recycler view. It has no variables and no observed
 * fields, so a bind pass only clears a single dirty bit. The constructor maps the inflated views
 * into an array and hands the layout and the list to the parent. It then tags the root and marks
 * everything dirty so that the first rebind runs.
 */
package app.databinding;

import androidx.annotation.Nullable;

public final class ChallengesListBinding extends SwipeRefreshBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The recycler is found by id and goes into slot 1 of the bindings array; slot 0 is the
        // root layout, which is found by tag.
        viewIds.put(com.alvolio.R.id.challenges_recycler, 1);
    }

    public long dirtyFlags = -1;

    public ChallengesListBinding(@androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ChallengesListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        // Clears the binding tag that was used to locate the layout; setRootTag then ties this
        // binding to the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it means a full rebind is due.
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
