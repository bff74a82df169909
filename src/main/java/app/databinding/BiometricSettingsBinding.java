/*
 * Binds a screen with a two-button bar and an included toolbar binding (footerLayout) to an
 * account SummaryViewModel. The primary button starts fingerprint setup and the secondary button
 * declines biometrics. The constructor maps the layout's views and creates two ClickHandlers whose
 * ids route taps back into onClick. It then calls invalidateAll so the first executeBindings
 * attaches the listeners. Dirty bits in dirtyFlags, guarded by the instance lock, record what
 * changed between passes. Every pass also runs the included toolbar, which is invalidated, checked
 * for pending work and given the lifecycle owner together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.account.AccountNavigationAction;
import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;

public final class BiometricSettingsBinding extends ButtonsBarBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Bit 0 marks a change reported through onFieldChange, bit 1 a new view model and bit 2 a full
     * invalidation; the initial -1 is replaced when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickHandler enableClickListener;
    @Nullable
    public final ClickHandler dismissClickListener;

    static {
        // The include at root slot 0 lands in binding slot 3 and is inflated from include_toolbar;
        // slot 3 is what the constructor casts to IncludeToolbarBinding.
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{3}, new int[]{R.layout.include_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.biometricScrollView, 4);
        viewIds.put(R.id.fp_header, 5);
        viewIds.put(R.id.fp_caesar_man, 6);
        viewIds.put(R.id.finger_print_title_instr, 7);
    }

    public BiometricSettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0, the two buttons at 1 and 2, the toolbar include at 3, and
        // the four id-only views at 4 to 7 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private BiometricSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (IncludeToolbarBinding) bindings[3]);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(footerLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The second argument is the id handed back to onClick, so 1 selects the enable branch and
        // 2 the dismiss branch.
        enableClickListener = new ClickHandler(this, 1);
        dismissClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    // region Implementation
    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll. The listeners read mViewModel at tap time, so a new
        // view model (bit 1) needs no re-attach.
        if ((dirtyFlags2 & (1L << 2)) != 0) {
            primaryButton.setOnClickListener(enableClickListener);
            secondaryButton.setOnClickListener(dismissClickListener);
        }
        // The included toolbar is executed on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(footerLayout);
    }
    // endregion

    // region ClickHandler.ActionListener

    @Override
    public final void onClick(int bindingId, View view) {
        switch (bindingId) {
            case 1:
                // With no view model bound the tap is ignored; otherwise it logs the enable tap
                // and posts a one-shot navigation event to fingerprint setup.
                boolean isBound0 = mViewModel != null;
                if (isBound0) {
                    mViewModel.analyticsHelper.analytics.logEvent("tap_BIOMET_Enable");
                    mViewModel.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.SetupFingerprint.INSTANCE));
                }
                break;
            case 2:
                boolean isBound1 = mViewModel != null;
                if (isBound1) {
                    // Declining passes false to the view model's biometric choice handler; a null
                    // view model makes the tap a no-op.
                    mViewModel.onBiometricChoice(false);
                }
                break;
        }
    }
    // endregion

    // region Variables
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean updated = true;
        // Only variable id 83, the view model, is accepted; any other id returns false so the
        // caller knows this binding does not hold it.
        if (83 == variableId) {
            setViewModel((app.account.SummaryViewModel) value);
        } else {
            updated = false;
        }
        return updated;
    }
    // endregion

    // region Init
    @Override
    public final boolean onFieldChange(int bindingId, Object object, int fieldId) {
        boolean isChanged = false;
        switch (bindingId) {
            case 0: {
                // Only field 0 of observed slot 0 counts as a change: it sets bit 0 and returns
                // true, and every other combination returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    isChanged = true;
                }
                break;
            }
        }
        return isChanged;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here is reported without asking the toolbar; otherwise the toolbar's
            // own state decides.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return footerLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped and only bit 2 remains, which
            // is enough to re-attach both listeners.
            dirtyFlags = 4L;
        }
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle as this binding.
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }
    // endregion

    // region Getters/setters
    @Override
    public final void setViewModel(@Nullable app.account.SummaryViewModel mViewModel) {
        // The field is written before bit 1 is set and the rebind is requested, so the next pass
        // and any later tap read the new view model.
        this.mViewModel = mViewModel;
        synchronized (this) {
            dirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    // endregion

}
