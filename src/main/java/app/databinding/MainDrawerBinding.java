/*
 * Binds a drawer layout made of a root drawer and a navigation view. The drawer's include of the
 * main content fills slot 2, and the navigation view's include of the submenu fills slot 3. Both
 * included bindings are registered as children. Invalidating, executing, checking for pending work
 * and setting the lifecycle owner are each passed on to both of them. Dirty bits are 1 and 2 for
 * changes in the first and second observed child and 4 for a full rebind, and no variables are
 * declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.alvolio.R;

public final class MainDrawerBinding extends DrawerBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    public long dirtyFlags;

    static {
        // Four slots: 0 and 1 hold the drawer and the navigation view, and each include list is
        // keyed by its parent's slot.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"include_main"}, new int[]{2}, new int[]{R.layout.include_main});
        includedLayouts.setIncludes(1, new String[]{"nav_submenu_main"}, new int[]{3}, new int[]{R.layout.nav_submenu_main});
    }

    public MainDrawerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, null));
    }

    // The views are mapped once and shared between the superclass and this binding.
    private MainDrawerBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slot 2 is passed as a MainTabsBinding and slot 3 as a NavSubmenuBinding.
        super(component, root, (DrawerLayout) bindings[0], (MainTabsBinding) bindings[2], (NavigationView) bindings[1], (NavSubmenuBinding) bindings[3]);
        // Every bit stays set until invalidateAll narrows them to 4.
        this.dirtyFlags = -1L;
        ((DrawerLayout) bindings[0]).setTag(null);
        setContainedBinding((MainTabsBinding) bindings[2]);
        ((NavigationView) bindings[1]).setTag(null);
        setContainedBinding((NavSubmenuBinding) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view here depends on a variable, so the pass clears the bits and then runs both
            // children.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.appBarBinding);
        ViewDataBinding.executeBindingsOn(this.navHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either child keeps this binding pending; the second child is checked
        // only when the first has none.
        return this.appBarBinding.hasPendingBindings() || this.navHeaderBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces the child-change bits with bit 4 and then invalidates both
            // children.
            this.dirtyFlags = 4;
        }

        this.appBarBinding.invalidateAll();
        this.navHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object data, int currentFieldId) {
        // Index 0 sets bit 1 and index 1 sets bit 2, but only for a whole-object change (field id
        // 0); any other index or field id returns false and asks for no rebind.
        switch (index) {
            case 0:
                if (currentFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = (this.dirtyFlags | 1);
                    }
                    return true;
                }
                return false;
            case 1:
                if (currentFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = (this.dirtyFlags | 2);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
        this.navHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is accepted and ignored.
        return true;
    }
}
