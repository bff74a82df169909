/*
 * Binds a linear layout that holds five included topping layouts, each with its own child binding.
 * The row has no variables of its own. Invalidation, the lifecycle owner and each bind pass are
 * forwarded to all five children in order, and the pending check asks each child in turn. When a
 * child reports a change to its field 0, the row sets that child's dirty bit, which schedules a
 * rebind of the row. executeBindings then runs every child's bindings.
 */
package app.databinding;

import androidx.annotation.Nullable;

public final class IncludeRowBindingImpl extends IncludeRowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(6);

    static {
        // Registers five includes of the topping layout for the root at index 0, filling slots 1
        // to 5. The names, slot indexes and layout ids are matched by position, so the three
        // arrays must stay the same length.
        includedLayouts.setIncludes(0,
            new String[] {"include_topping", "include_topping", "include_topping", "include_topping",
                "include_topping"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.alvolio.R.layout.include_topping, com.alvolio.R.layout.include_topping,
                com.alvolio.R.layout.include_topping, com.alvolio.R.layout.include_topping,
                com.alvolio.R.layout.include_topping});
    }

    /**
     * Bits 0x1 to 0x10 mark the rows in order and 0x20 marks a full rebind; executeBindings clears
     * them all at once without reading them.
     */
    public long dirtyFlags = -1;

    public IncludeRowBindingImpl(@androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, null));
    }

    private IncludeRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (ToppingBinding) bindings[1],
                (ToppingBinding) bindings[2],
                (ToppingBinding) bindings[3],
                (ToppingBinding) bindings[4],
                (ToppingBinding) bindings[5]);
        // Registering each child as contained routes a rebind requested by that child through this
        // row.
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        setContainedBinding(this.fourthRow);
        setContainedBinding(this.fifthRow);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // Children are invalidated too, so a full rebind of the row also refreshes every topping.
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        fourthRow.invalidateAll();
        fifthRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in order and stops at the first one with pending work.
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (fourthRow.hasPendingBindings()) {
            return true;
        }
        if (fifthRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so lifecycle-aware data in the toppings is observed for
        // the same lifetime as the row.
        super.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
        fourthRow.setLifecycleOwner(lifecycleOwner);
        fifthRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id equals the row's position, 0 for the first row through 4 for the
        // fifth; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstRow((ToppingBinding) object, fieldId);
            case 1 :
                return onChangeSecondRow((ToppingBinding) object, fieldId);
            case 2 :
                return onChangeThirdRow((ToppingBinding) object, fieldId);
            case 3 :
                return onChangeFourthRow((ToppingBinding) object, fieldId);
            case 4 :
                return onChangeFifthRow((ToppingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstRow(ToppingBinding FirstRow, int fieldId) {
        // Only field id 0, the id for a change of the whole child binding, marks the row dirty;
        // other property changes leave the row clean.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondRow(ToppingBinding SecondRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdRow(ToppingBinding ThirdRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthRow(ToppingBinding FourthRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthRow(ToppingBinding FifthRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a whole-binding change in the fifth row sets 0x10, so
                    // dirtyFlags goes from 0 to 16 and hasPendingBindings returns true.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are dropped without being read, so every child is run whichever bit was set.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(thirdRow);
        executeBindingsOn(fourthRow);
        executeBindingsOn(fifthRow);
    }
    // dirty flag
        /* flag mapping
            flag 0 (0x1L): firstRow
            flag 1 (0x2L): secondRow
            flag 2 (0x4L): thirdRow
            flag 3 (0x8L): fourthRow
            flag 4 (0x10L): fifthRow
            flag 5 (0x20L): null
        flag mapping end*/
        //end
}
