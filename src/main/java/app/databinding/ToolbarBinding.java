/*
 * Declares the abstract binding for a layout whose only referenced view is a transparent Toolbar,
 * with no local observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar transparentToolbar;

    public ToolbarBinding(Object bindingComponent, View root, Toolbar transparentToolbar) {
        super(bindingComponent, root, 0);
        this.transparentToolbar = transparentToolbar;
    }
}
