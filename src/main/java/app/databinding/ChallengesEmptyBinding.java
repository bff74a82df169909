/*
 * Binds a layout whose root LinearLayout holds an included empty-state layout and a view found by
 * id, with no variables of its own. The constructor maps the tree once into three slots, passes
 * the included binding up as emptyState, links it as a child and marks everything dirty. Pending
 * state combines this binding's flags with the included binding's own. executeBindings clears the
 * flags and forwards to emptyState, and invalidateAll and setLifecycleOwner are forwarded the same
 * way.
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

public final class ChallengesEmptyBinding extends EmptyStateBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set so the binding is pending from the start; bit 1 marks an
     * emptyState change and bit 2 a full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, slot 1 the include found inside it, and slot 2 the view mapped by
        // id, which gives three slots in total.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"include_challenges_empty_state"}, new int[]{1},
                new int[]{R.layout.include_challenges_empty_state});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.com_braze_content_cards, 2);
    }


    public ChallengesEmptyBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The views are mapped once and handed to the private constructor.
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    private ChallengesEmptyBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view,
                (ScrollBinding) bindings[1]);
        // Links the included binding as a child right after the base constructor has stored it in
        // emptyState.
        setContainedBinding(emptyState);

        ((LinearLayout) bindings[0]).setTag(
                null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        executeBindingsOn(emptyState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Clear flags here still leave the binding pending while the included layout has work of
        // its own.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2. The included binding is then invalidated on its own
            // before the rebind is requested.
            dirtyFlags = 2L;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((ScrollBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyState(ScrollBinding byId, int fieldId) {
        // Local field 0 is emptyState, the one field the base class registers. Only fieldId 0 sets
        // bit 1; other ids return false.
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
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        return true;
    }
}
