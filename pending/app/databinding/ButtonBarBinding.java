package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.launch.LaunchViewModel;

/**
 * Base for the button bar layout, with no local-field slots. The view model is set through
 * setViewModel into the bindable field.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton confirmButton;
    @Bindable
    public LaunchViewModel mViewModel;

    public abstract void setViewModel(@Nullable LaunchViewModel launchViewModel);

    public ButtonBarBinding(Object bindingComponent, View root, ConstraintLayout container, MaterialButton confirmButton) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.confirmButton = confirmButton;
    }
}
