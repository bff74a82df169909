/*
 * Base class for bindings of a root view that observe no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
