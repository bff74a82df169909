/*
 * Binds a month and year picker dialog: two buttons, two number pickers with their layouts, and
 * one optional view model. Setting the model only records it and schedules a rebind.
 * executeBindings attaches the two click handlers to the buttons, and does so only on the
 * full-rebind flag. A click reaches _internalCallbackOnClick through a handler that carries its
 * id, which posts a one-shot event to the model's events, so whoever observes those events acts on
 * the click. Clicks that arrive before a model is set are dropped.
 */
package app.databinding;

import androidx.annotation.Nullable;

import callback.ClickHandler;

import com.alvolio.util.ConsumableEvent;

import monthyearpicker.MonthYearViewModel;

public final class DialogMonthYearPickerBindingImpl extends DialogMonthYearPickerBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 8 hold views found by id; slots 0 to 2 hold the root and the two buttons,
        // which are found by tag.
        viewIds.put(com.alvolio.R.id.monthPickerLabel, 3);
        viewIds.put(com.alvolio.R.id.monthPickerLayout, 4);
        viewIds.put(com.alvolio.R.id.monthPicker, 5);
        viewIds.put(com.alvolio.R.id.yearPickerLabel, 6);
        viewIds.put(com.alvolio.R.id.yearPickerLayout, 7);
        viewIds.put(com.alvolio.R.id.yearPicker, 8);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to the full-rebind bit 0x2.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final ClickHandler onPositiveClickListener;
    @Nullable
    public final ClickHandler onNegativeClickListener;

    public DialogMonthYearPickerBindingImpl(@androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private DialogMonthYearPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (android.widget.Button) bindings[2],
                (com.alvolio.views.LceNumberPicker) bindings[5],
                (android.widget.LinearLayout) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.Button) bindings[1],
                (com.alvolio.views.LceNumberPicker) bindings[8],
                (android.widget.LinearLayout) bindings[7]);
        this.addButton.setTag(null);
        this.rootLayout.setTag(null);
        this.removeButton.setTag(null);
        setRootTag(root);
        // listeners
        onPositiveClickListener = new ClickHandler(this, 2);
        // Both handlers keep a fixed id, 2 above and 1 here; the shared callback uses that id to
        // tell which button was clicked.
        onNegativeClickListener = new ClickHandler(this, 1);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 83 is the id this binding uses for the model variable; any other id changes nothing and
        // returns false.
        if (83 == variableId) {
            setModel((monthyearpicker.MonthYearViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@androidx.annotation.Nullable monthyearpicker.MonthYearViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Sets only the model bit. No view reads the model, so a pass that has only this bit
            // set attaches nothing.
            dirtyFlags |= 0x1L;
        }
        // Notifies property 83, the same id that setVariable accepts.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a flag set during the bind pass
            // starts a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, such as the one the constructor queues.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(this.onPositiveClickListener);
            this.removeButton.setOnClickListener(this.onNegativeClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The handler id picks which event is posted; a null model makes the click a no-op.
        if (sourceId == 1) {
            // model
            monthyearpicker.MonthYearViewModel model = this.mModel;
            if (model != null) {
                model.events.setValue(new ConsumableEvent<>(MonthYearViewModel.ViewModelEvent.Confirm.INSTANCE));
            }
        }
        else if (sourceId == 2) {
            // model
            monthyearpicker.MonthYearViewModel model = this.mModel;
            if (model != null) {
                model.events.setValue(new ConsumableEvent<>(MonthYearViewModel.ViewModelEvent.Cancel.INSTANCE));
            }
        }
    }
    // dirty flag
        /* flag mapping
            flag 0 (0x1L): model
            flag 1 (0x2L): null
        flag mapping end*/
        //end
}
