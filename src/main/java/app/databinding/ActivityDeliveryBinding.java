/*
 * Abstract base for a layout binding whose only exposed member is the included toolbar binding,
 * which a subclass constructor hands in and this stores as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeliveryBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding toolbar;

    public ActivityDeliveryBinding(View view, IncludeToolbarBinding toolbarBinding, Object bindingComponent) {
        // One observed field slot, for the included toolbar binding.
        super(bindingComponent, view, 1);
        this.toolbar = toolbarBinding;
    }
}
