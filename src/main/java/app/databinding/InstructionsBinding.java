/*
 * Abstract binding for an instructions list that holds the step-three text and its container. It
 * also holds a bindable payAtStore flag that decides the step-three wording. No fields are
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InstructionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView stepThreeText;

    @NonNull
    public final LinearLayout container;

    @Bindable
    public boolean payAtStore;


    public InstructionsBinding(Object bindingComponent, View root, TextView stepThreeText, LinearLayout container) {
        super(bindingComponent, root, 0);

        this.stepThreeText = stepThreeText;
        this.container = container;
    }

}
