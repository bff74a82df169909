/*
 * Binds a payment screen whose root LinearLayout holds an included toolbar layout and a frame
 * found by id, with no variables of its own. The constructor maps the view tree once into a
 * three-slot array, hands the toolbar binding to the base class, links it as a child and marks
 * everything dirty. hasPendingBindings combines this binding's dirty flags with the toolbar's own
 * pending state. executeBindings clears the flags and forwards to the toolbar, and invalidateAll
 * and setLifecycleOwner are passed on to the toolbar the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvolio.R;

public final class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending before anything else runs. Bit 1
     * marks a toolbar change and bit 2 a full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        // The three slots match the count given to mapBindings: slot 0 is the root, slot 1 the
        // toolbar include found inside it, and slot 2 the frame keyed by id below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1},
                new int[]{R.layout.include_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.payment_frame, 2);
    }


    public ActivityPaymentBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The views are mapped once and handed to the private constructor.
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    private ActivityPaymentBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(view,
                (IncludeToolbarBinding) bindings[1],
                dataBindingComponent);

        ((LinearLayout) bindings[0]).setTag(
                null);
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(toolbarLayout);

        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A parent with clear flags is still pending while the toolbar has its own dirty state.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 2 rather than adding to them. The toolbar is
            // invalidated separately next, and requestRebind schedules the pass.
            dirtyFlags = 2L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(IncludeToolbarBinding byId, int fieldId) {
        // Only fieldId 0 from the toolbar sets bit 1; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        return true;
    }
}
