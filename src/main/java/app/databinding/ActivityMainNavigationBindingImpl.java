/*
 * Binds a title string into the main navigation screen's title TextView. setTitle or setVariable
 * records the change as a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, and it writes the text only when a relevant bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolio.R;

public final class ActivityMainNavigationBindingImpl extends ActivityMainNavigationBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1, which hold the root and the
        // title view, are not listed here.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.master_root_view, 2);
        viewIdIndex.put(R.id.appbar_layout, 3);
        viewIdIndex.put(R.id.collapsing_toolbar_layout, 4);
        viewIdIndex.put(R.id.navigation_toolbar, 5);
        viewIdIndex.put(R.id.navigation_toolbar_layout, 6);
        viewIdIndex.put(R.id.nav_host_fragment, 7);
    }

    /**
     * Bit 0x1 means the title changed and 0x2 means everything must be rebound. Starting at -1
     * keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ActivityMainNavigationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 8 is the size of the bindings array: slots 0 to 7 cover the root, the title view and
        // the six ids above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private ActivityMainNavigationBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, ((AppBarLayout) bindings[3]),
                ((Toolbar) bindings[5]), ((TextView) bindings[1]));
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75 is the variable id for the title; any other id is rejected by returning false.
        if (75 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and zeroing the flags inside the lock means a setTitle that arrives during
        // binding sets a fresh bit for the next pass instead of being lost. Example: after
        // setTitle alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleTextView = this.mTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleTextView);
        }
    }

}
