package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import custom.menu.CustomItemViewModel;

/**
 * Base for the action buttons layout. The 1 passed to super reserves one local-field slot for an
 * observable that the concrete binding registers.
 */
public abstract class ActivityCustomBuilderBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final IncludeToolbarBinding footerInclude;
    @Bindable
    public CustomItemViewModel mViewModel;
    @NonNull
    public final MaterialButton secondaryButton;
    /** The activity's name for the bottom buttons' layout (container). */
    @NonNull
    public final ConstraintLayout customBottomButtonsLayout;

    public abstract void setViewModel(@Nullable CustomItemViewModel viewModel);

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order.
     */
    public ActivityCustomBuilderBinding(Object bindingComponent, View root, MaterialButton primaryButton, ConstraintLayout container, IncludeToolbarBinding footerInclude, MaterialButton secondaryButton) {
        super(bindingComponent, root, 1);
        this.primaryButton = primaryButton;
        this.container = container;
        this.footerInclude = footerInclude;
        this.secondaryButton = secondaryButton;
        this.customBottomButtonsLayout = container;
    }

    @Nullable
    public CustomItemViewModel getViewModel() {
        return mViewModel;
    }
}
