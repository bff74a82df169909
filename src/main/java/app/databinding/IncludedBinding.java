/*
 * Abstract binding that wraps an included toolbar layout's IncludeToolbarBinding. Its
 * localFieldCount of 1 reserves one observed field for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding included;


    public IncludedBinding(Object bindingComponent, View root, IncludeToolbarBinding included) {
        super(bindingComponent, root, 1);

        this.included = included;
    }

}
