/*
 * Binds the NIT entry screen to a NitViewModel. The header text and the visibility and enabled
 * state of two action buttons come from the view model, and three buttons forward taps to its
 * click methods. Bit 1 of dirtyFlags marks a new view model and bit 2 a full refresh.
 * executeBindings reads both bits through mask 3 and attaches listeners only on bit 2. Nothing is
 * observed, so the views change only when setViewModel or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import app.injection5.NitViewModel;
import callback.ClickHandler;

public final class NitEntryBindingImpl extends ScheduleEditBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Nullable
    public final ClickHandler cancelCallback;
    @Nullable
    public final ClickHandler continueCallback;
    @Nullable
    public final ClickHandler confirmCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The text field, its layout and the two result text views have ids but no expressions, so
        // they are given slots 5 to 8.
        sparseIntArray.put(R.id.nitEditTextLayout, 5);
        sparseIntArray.put(R.id.nitEditText, 6);
        sparseIntArray.put(R.id.nitValidatedTextView, 7);
        sparseIntArray.put(R.id.nitNameTextView, 8);
    }

    public NitEntryBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewsWithIds));
    }

    private NitEntryBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (Button) bindings[4], (MaterialButton) bindings[3],
                (MaterialButton) bindings[2], (TextView) bindings[1], (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[7],
                (NestedScrollView) bindings[0]);
        dirtyFlags = -1;
        cancelButton.setTag(null);
        submitButton.setTag(null);
        saveButton.setTag(null);
        titleText.setTag(null);
        scrollView.setTag(null);
        setRootTag(view);
        // Ids: 1 continue, 2 confirm, 3 cancel; onClick dispatches on these.
        cancelCallback = new ClickHandler(this, 3);
        continueCallback = new ClickHandler(this, 1);
        confirmCallback = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    NitViewModel nitViewModel = this.mViewModel;
                    if (nitViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        nitViewModel.onCancelClick();
                    }
                }
            } else {
                NitViewModel nitViewModel2 = this.mViewModel;
                if (nitViewModel2 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    nitViewModel2.onConfirmClick();
                }
            }
        } else {
            NitViewModel nitViewModel3 = this.mViewModel;
            if (nitViewModel3 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                nitViewModel3.onContinueClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NitViewModel nitViewModel = this.mViewModel;
        // Mask 3 covers both the view model bit and the refresh bit, so either a new view model or
        // invalidateAll recomputes every value.
        long viewModelFlags = 3 & flags;
        String headerText;
        int continueButtonVisibility;
        boolean shouldEnableContinueButton;
        int confirmButtonVisibility;
        if (viewModelFlags != 0 && nitViewModel != null) {
            headerText = nitViewModel.getHeaderText();
            continueButtonVisibility = nitViewModel.getContinueButtonVisibility();
            shouldEnableContinueButton = nitViewModel.shouldEnableContinueButton();
            confirmButtonVisibility = nitViewModel.getConfirmButtonVisibility();
        } else {
            continueButtonVisibility = 0;
            headerText = null;
            confirmButtonVisibility = 0;
            shouldEnableContinueButton = false;
        }
        // Only invalidateAll sets bit 2, so listeners are attached on a full refresh and
        // setViewModel does not reattach them.
        if ((flags & 2) != 0) {
            this.cancelButton.setOnClickListener(this.cancelCallback);
            this.submitButton.setOnClickListener(this.confirmCallback);
            this.saveButton.setOnClickListener(this.continueCallback);
        }
        if (viewModelFlags != 0) {
            // Both action buttons share the single shouldEnableContinueButton flag; only their
            // visibility values differ.
            this.submitButton.setEnabled(shouldEnableContinueButton);
            this.submitButton.setVisibility(confirmButtonVisibility);
            this.saveButton.setEnabled(shouldEnableContinueButton);
            this.saveButton.setVisibility(continueButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, headerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (83 != variableId) {
            return false;
        }
        setViewModel((NitViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable NitViewModel nitViewModel) {
        this.mViewModel = nitViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
