/*
 * Abstract holder of five ToppingBinding rows. IncludeRowBindingImpl fills them from include slots
 * 1 to 5 in order and passes invalidation, lifecycle and execution on to each.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * five included topping rows under one root
 */
public abstract class IncludeRowBinding extends ViewDataBinding {

    /**
     * Filled from slot 1; the subclass reports its changes as local field 0 with dirty bit 0x1.
     */
    @NonNull
    public final ToppingBinding firstRow;
    @NonNull
    public final ToppingBinding secondRow;
    @NonNull
    public final ToppingBinding thirdRow;
    @NonNull
    public final ToppingBinding fourthRow;
    @NonNull
    public final ToppingBinding fifthRow;

    public IncludeRowBinding(Object bindingComponent, View root, ToppingBinding firstRow, ToppingBinding secondRow, ToppingBinding thirdRow, ToppingBinding fourthRow, ToppingBinding fifthRow) {
        // five observed-field slots, one per included row
        super(bindingComponent, root, 5);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
    }
}
