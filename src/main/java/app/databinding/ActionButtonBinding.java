/*
 * Abstract binding for an action-button layout that holds the container and the MaterialButton. It
 * exposes a ButtonState model through a bindable field, and a concrete subclass supplies that
 * field's setter. The localFieldCount of 0 passed to ViewDataBinding means no observable fields
 * are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.custom.ButtonState;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialButton actionButton;

    public abstract void setButtonModel(@Nullable ButtonState buttonModel);

    @Bindable
    public ButtonState buttonModel;


    public ActionButtonBinding(Object bindingComponent, View root, LinearLayout container, MaterialButton actionButton) {
        super(bindingComponent, root, 0);

        this.container = container;
        this.actionButton = actionButton;
    }

    public static final int defaultFlags = 0;

    @Nullable
    public ButtonState getButtonModel() {
        return buttonModel;
    }
}
