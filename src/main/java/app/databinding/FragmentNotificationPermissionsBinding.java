/*
 * Declares the notification permission screen's two buttons and its bindable ButtonViewModel. The
 * concrete binding implements setViewModel, and getViewModel returns whatever was last stored in
 * the viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import draritia.ButtonViewModel;

/**
 * Base binding for two buttons driven by one ButtonViewModel, with no observed fields.
 */
public abstract class FragmentNotificationPermissionsBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    /**
     * Assigning this public field directly skips the dirty flag and rebind that setViewModel
     * performs in the concrete binding, so the listeners would keep their old target.
     */
    @Bindable
    public ButtonViewModel viewModel;

    /**
     * The first button argument becomes firstButton and the second becomes secondButton.
     */
    public FragmentNotificationPermissionsBinding(Object bindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2) {
        super(bindingComponent, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
    }

    /**
     * The concrete binding stores the model, marks it changed and requests a rebind that
     * reattaches both click listeners.
     */
    public abstract void setViewModel(@Nullable ButtonViewModel buttonViewModel);

    @NonNull
    public static FragmentNotificationPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_notification_permissions under root through the default component.
        // With attachToRoot false, root is used only for layout parameters and the view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_permissions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ButtonViewModel getViewModel() {
        return viewModel;
    }
}
