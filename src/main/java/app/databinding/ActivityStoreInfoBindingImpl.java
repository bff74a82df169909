/*
 * Binds the store info screen, whose only bound content is an included toolbar, and it has no
 * variables of its own. The view tree is mapped once into three slots: the root LinearLayout, the
 * toolbar include and the store menu frame. Rebinds, invalidation, pending checks and the
 * lifecycle owner are all forwarded to the toolbar binding, so the two stay in step. pendingFlags
 * is guarded by this object's lock; bit 1 marks a full rebind and bit 0 a change on observed field
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.alvolio.R;

public final class ActivityStoreInfoBindingImpl extends ActivityStoreInfoBinding {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray storeMenuIds;
    public long pendingFlags;

    static {
        // The include sits inside slot 0, the root, and its binding is built from include_toolbar
        // and stored in slot 1.
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{1},
                new int[]{R.layout.include_toolbar});
        storeMenuIds = new SparseIntArray();
        // store_menu_frame is mapped by id into slot 2; no field here keeps it.
        storeMenuIds.put(R.id.store_menu_frame, 2);
    }

    public ActivityStoreInfoBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 3, INCLUDED_LAYOUTS, storeMenuIds));
    }

    // Receives the mapped views so that the layout is only mapped once.
    private ActivityStoreInfoBindingImpl(View view, DataBindingComponent component, Object[] mapped) {
        // Slot 1 holds the included toolbar's binding, not a view, which is why it is cast to
        // IncludeToolbarBinding.
        super(view, (IncludeToolbarBinding) mapped[1], component);
        this.pendingFlags = -1L;

        setContainedBinding(this.toolbar);
        ((LinearLayout) mapped[0]).setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the -1 set above with 2 and also invalidates the toolbar, so
        // the first executeBindings does a full pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear here, so any pending work can only come from the toolbar.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
