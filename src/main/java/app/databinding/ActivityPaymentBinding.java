package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbarLayout;

    public ActivityPaymentBinding(View root, IncludeToolbarBinding toolbar, Object bindingComponent) {
        // Reserves one local field slot for the subclass to observe.
        super(bindingComponent, root, 1);
        this.toolbarLayout = toolbar;
    }
}
