/*
 * Wires the two buttons of a scrolling reorder screen to an AnalyticsViewModel held in summary.
 * The only binding work is setting click listeners on a full refresh (bit 2). setSummary sets bit
 * 1 and requests a rebind that runs but changes no view. The primary button posts a
 * ConsumableEvent wrapping TRUE on primaryButtonClickEvent, while the secondary button sets TRUE
 * directly on secondaryButtonClicked. A null summary makes both clicks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;

import callback.ClickHandler;
import draritia.AnalyticsViewModel;

public final class ReorderBinding extends ScrollableButtonsBinding implements ClickHandler.ActionListener {

    /**
     * Slots 3 to 5 have ids but no bindings, and the constructor does not keep them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.reorder_header, 3);
        sparseIntArray.put(R.id.reorder_caesar_man, 4);
        sparseIntArray.put(R.id.reorder_text, 5);
    }

    @Nullable
    public final ClickHandler mboundView1;
    @Nullable
    public final ClickHandler mboundView2;
    /**
     * This starts at -1, and the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public ReorderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots: the scroll view and the two buttons in slots 0 to 2, plus the three id-only
        // views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private ReorderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // This base constructor takes root first and bindingComponent last.
        super(root, (NestedScrollView) bindings[0], (MaterialButton) bindings[1], (MaterialButton) bindings[2], bindingComponent);
        this.scrollView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // executeBindings puts sourceId 1 on primaryButton and sourceId 2 on secondaryButton.
        this.mboundView1 = new ClickHandler(this, 1);
        this.mboundView2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void setSummary(@Nullable AnalyticsViewModel viewModel) {
        this.summary = viewModel;
        synchronized (this) {
            // Bit 1 is ignored by executeBindings. Handlers read this.summary at click time, so
            // no rewiring is needed.
            this.mDirtyFlags |= 1;
        }
        // 83 is the id that setVariable maps to setSummary.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1, which executeBindings would ignore anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (83 != variableId) {
            return variableSet;
        }
        setSummary((AnalyticsViewModel) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                AnalyticsViewModel analyticsViewModel3 = this.summary;
                if ((analyticsViewModel3 != null ? 1 : 0) != 0) {
                    // Sets TRUE directly, without the ConsumableEvent wrapper that the primary
                    // button uses.
                    analyticsViewModel3.secondaryButtonClicked.setValue(Boolean.TRUE);
                }
            }
        } else {
            AnalyticsViewModel analyticsViewModel4 = this.summary;
            if ((analyticsViewModel4 != null ? 1 : 0) != 0) {
                analyticsViewModel4.primaryButtonClickEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared under the lock, so a setSummary during this pass schedules
            // another pass.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.primaryButton.setOnClickListener(this.mboundView1);
            this.secondaryButton.setOnClickListener(this.mboundView2);
        }
    }
}
