/*
 * Abstract data-binding base for the country-select layout that holds its container and confirm
 * button along with a bindable LaunchViewModel. The static inflate method builds a concrete
 * binding from the layout resource, and subclasses decide what happens when the view model
 * changes. getViewModel reads the stored field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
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
public abstract class FragmentCountrySelectBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton confirmButton;
    /**
     * Starts as null, and getViewModel returns whatever is stored here with no check.
     */
    @Bindable
    public LaunchViewModel mViewModel;

    public abstract void setViewModel(@Nullable LaunchViewModel launchViewModel);

    public FragmentCountrySelectBinding(Object bindingComponent, View root, ConstraintLayout container, MaterialButton confirmButton) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, and the generated binding for this
        // layout is returned as this base type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LaunchViewModel getViewModel() {
        return mViewModel;
    }
}
