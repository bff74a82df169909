/*
 * Holds an included toolbar binding in a final field. The 1 passed to ViewDataBinding reserves one
 * observed local field, where the other bindings here pass 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarHostBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding toolbar;

    public ToolbarHostBinding(Object component, View root, IncludeToolbarBinding toolbar) {
        super(component, root, 1);
        this.toolbar = toolbar;
    }
}
