/*
 * Binds a layout whose root LinearLayout holds four include_row layouts plus a pager container, a
 * pager and two nav images, and binds no values of its own. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are each passed on to the four IncludeRowBinding children,
 * pageOne through pageFour. onFieldChange can set bits 1 to 8 in mDirtyFlags. Those bits only make
 * hasPendingBindings report work; executeBindings clears them and just runs the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvolio.R;
import com.alvolio.views.LcePagerContainer;
import com.alvolio.views.SingleFingerViewPager;

public final class CrustPagerBinding extends DragFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 9 matches the slot count given to mapBindings. Slot 0, the root, gets four include_row
        // bindings in slots 1 to 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_row", "include_row", "include_row", "include_row"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.include_row, R.layout.include_row, R.layout.include_row, R.layout.include_row});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 5 to 8 are plain views with ids and no bound expressions.
        sparseIntArray.put(R.id.pager_container, 5);
        sparseIntArray.put(R.id.crust_pager, 6);
        sparseIntArray.put(R.id.left_nav, 7);
        sparseIntArray.put(R.id.right_nav, 8);
    }

    public long mDirtyFlags = -1L;

    public CrustPagerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private CrustPagerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 4 arrive as IncludeRowBinding objects because sIncludes declared them as
        // included layouts.
        super(bindingComponent, root, (SingleFingerViewPager) bindings[6], (ImageView) bindings[7], (LcePagerContainer) bindings[5], (ImageView) bindings[8], (IncludeRowBinding) bindings[1], (IncludeRowBinding) bindings[2], (IncludeRowBinding) bindings[3], (IncludeRowBinding) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Each child becomes a contained binding of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.pageOne);
        setContainedBinding(this.pageTwo);
        setContainedBinding(this.pageThree);
        setContainedBinding(this.pageFour);
        setRootTag(root);
        // This comes after setContainedBinding because invalidateAll also invalidates the four
        // children, whose requests must already route here.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 marks only this binding; the children are invalidated separately so that
            // their own views refresh.
            this.mDirtyFlags = 16;
        }
        this.pageOne.invalidateAll();
        this.pageTwo.invalidateAll();
        this.pageThree.invalidateAll();
        this.pageFour.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order, and the first one with pending work answers true.
        if (this.pageOne.hasPendingBindings()) {
            return true;
        }
        if (this.pageTwo.hasPendingBindings()) {
            return true;
        }
        if (this.pageThree.hasPendingBindings()) {
            return true;
        }
        if (this.pageFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here; every id returns true and the value is not stored.
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so anything it observes follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.pageOne.setLifecycleOwner(lifecycleOwner);
        this.pageTwo.setLifecycleOwner(lifecycleOwner);
        this.pageThree.setLifecycleOwner(lifecycleOwner);
        this.pageFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids 0 to 3 map to bits 1, 2, 4 and 8, and only a change with fieldId 0
        // counts. For example, (2, 0) sets bit 4 and returns true, while (2, 5) or (4, 0) returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId == 3) {
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                    return false;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because this layout binds nothing itself.
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings, from pageOne first to pageFour last.
        ViewDataBinding.executeBindingsOn(this.pageOne);
        ViewDataBinding.executeBindingsOn(this.pageTwo);
        ViewDataBinding.executeBindingsOn(this.pageThree);
        ViewDataBinding.executeBindingsOn(this.pageFour);
    }
}
