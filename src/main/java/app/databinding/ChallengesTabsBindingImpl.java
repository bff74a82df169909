/*
 * Binds a layout whose root LinearLayout holds an included empty-state layout, a tab layout and a
 * ViewPager2, with no variables of its own. The constructor maps the tree once into four slots and
 * passes the pager, tabs and included binding to the base class. Only the included binding takes
 * part in binding work: executeBindings, invalidateAll, hasPendingBindings and setLifecycleOwner
 * each consult or forward to emptyState as well as this binding's dirty flags.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alvolio.R;

public final class ChallengesTabsBindingImpl extends TabPagerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with all bits set so the first check reports pending work. Later bit 1 marks an
     * emptyState change and bit 2 a full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 the include inside it, and 2 and 3 the tabs and pager keyed
        // by id below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"include_challenges_empty_state"}, new int[]{1},
                new int[]{R.layout.include_challenges_empty_state});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.challenges_tabs, 2);
        viewsWithIds.put(R.id.challenges_pager, 3);
    }


    public ChallengesTabsBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The views are mapped once and handed to the private constructor.
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    private ChallengesTabsBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slots go in the base constructor's order, pager first: slot 3, then tabs from slot 2,
        // then the include from slot 1.
        super(dataBindingComponent, view,
                (ViewPager2) bindings[3],
                (TabLayout) bindings[2],
                (ScrollBinding) bindings[1]);
        // Links the included binding held in emptyState as a child of this one.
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
        // The tabs and pager have no bindings, so only the included layout can add pending work.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, dropping any earlier bits. The included binding is then invalidated
            // separately before a rebind is requested.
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
        // Only fieldId 0 from the include marks bit 1; other ids leave the flags unchanged and
        // return false.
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
