/*
 * Holds the binding of the included toolbar layout as footer and reserves one local observable
 * field slot for the layout's expressions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedFooterBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding footer;

    public IncludedFooterBinding(Object bindingComponent, View root, IncludeToolbarBinding footer) {
        super(bindingComponent, root, 1);
        this.footer = footer;
    }
}
