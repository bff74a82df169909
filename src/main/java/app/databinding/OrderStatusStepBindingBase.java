/*
 * Holds the six views of the order_tracker_step_item layout and inflates it. It declares no
 * bindable variable, so the caller fills the views itself through these final fields, which the
 * constructor assigns once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;

/**
 * Base of OrderStatusStepBinding: the views and variables of its layout (order_tracker_step_item).
 */
public abstract class OrderStatusStepBindingBase extends ViewDataBinding {
    @NonNull
    public final android.view.View lineDivider;

    @NonNull
    public final android.widget.TextView statusLabel;

    @NonNull
    public final android.widget.TextView statusSubText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView stepNum;

    @NonNull
    public final android.widget.TextView timeOfDay;

    public OrderStatusStepBindingBase(Object _bindingComponent, View _root, android.view.View lineDivider, android.widget.TextView statusLabel, android.widget.TextView statusSubText, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView stepNum, android.widget.TextView timeOfDay) {
        // Zero observable-field slots: with no variables there is nothing for the binding to
        // watch.
        super(_bindingComponent, _root, 0);
        this.lineDivider = lineDivider;
        this.statusLabel = statusLabel;
        this.statusSubText = statusSubText;
        this.rootLayout = rootLayout;
        this.stepNum = stepNum;
        this.timeOfDay = timeOfDay;
    }

    @NonNull
    public static OrderStatusStepBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. A non-null root also
        // supplies layout parameters even when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.order_tracker_step_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
