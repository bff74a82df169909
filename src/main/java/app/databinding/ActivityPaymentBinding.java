package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding3 toolbarLayout;

    public ActivityPaymentBinding(View root, ToolbarBinding3 toolbar, Object bindingComponent) {
        // Reserves one local field slot for the subclass to observe.
        super(bindingComponent, root, 1);
        this.toolbarLayout = toolbar;
    }
}
