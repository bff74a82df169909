/*
 * Abstract base for instruction bindings. It holds the instruction text view, the container and a
 * bindable payAtStore flag, which subclasses set through setVariable and read in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InstructionsBaseBinding extends ViewDataBinding
{
    @Bindable
    public boolean mPayAtStore;
    @NonNull
    public final TextView instructionText;
    @NonNull
    public final LinearLayout instructionsContainer;

    public InstructionsBaseBinding(Object _bindingComponent, View _root,
                                   TextView instructionText, LinearLayout instructionsContainer) {
        // Zero observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.instructionText = instructionText;
        this.instructionsContainer = instructionsContainer;
    }

}
