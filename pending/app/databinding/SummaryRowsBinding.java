package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * five included topping rows under one root
 */
public abstract class SummaryRowsBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToppingBinding firstRow;
    @NonNull
    public final IncludeToppingBinding secondRow;
    @NonNull
    public final IncludeToppingBinding thirdRow;
    @NonNull
    public final IncludeToppingBinding fourthRow;
    @NonNull
    public final IncludeToppingBinding fifthRow;

    public SummaryRowsBinding(Object bindingComponent, View root, IncludeToppingBinding firstRow, IncludeToppingBinding secondRow, IncludeToppingBinding thirdRow, IncludeToppingBinding fourthRow, IncludeToppingBinding fifthRow) {
        // five observed-field slots, one per included row
        super(bindingComponent, root, 5);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
    }
}
