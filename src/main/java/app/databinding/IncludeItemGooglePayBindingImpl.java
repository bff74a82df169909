/*
 * Concrete binding whose only state is a pending flag. invalidateAll and setViewModel request a
 * rebind, and executeBindings just clears the flag without touching the RadioButton. setVariable
 * returns false for every id, so the model can be set only through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.creditcard.PaymentTokenViewModel;

/**
 * Binding of include_item_google_pay: finds the views of IncludeItemGooglePayBinding by their tags and holds its variables; the
 * layout binds no expressions of its own.
 */
public class IncludeItemGooglePayBindingImpl extends IncludeItemGooglePayBinding {
    /**
     * Starts at -1 (all bits set), which hasPendingBindings reads as pending; the constructor's
     * invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public IncludeItemGooglePayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slot array of size 2, with no include or id tables: index 0 is the root and index 1 the
        // tagged RadioButton handed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IncludeItemGooglePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioButton) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentTokenViewModel paymenttokenviewmodel) {
        this.viewModel = paymenttokenviewmodel;
        // Marks no dirty bit, and executeBindings never reads the model, so storing it changes no
        // view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is all the pass does; hasPendingBindings then reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
