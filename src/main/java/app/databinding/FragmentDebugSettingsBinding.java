/*
 * Declares the debug settings form binding: eight view references that the Impl fills from mapped
 * layout slots, plus a bindable address field that holds the DebugSettingsViewModel. The view
 * model comes in through setAddress, which the Impl uses to mark dirty bit 4 and request a rebind.
 * executeBindings then reads the endpoint, environment and remote config values from it into these
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.debugsettings.DebugSettingsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form binding that holds two observed local fields, as the count passed to the superclass shows.
 */
public abstract class FragmentDebugSettingsBinding extends ViewDataBinding {

    /**
     * The Impl makes its visibility follow the view model's custom-environment LiveData, so it
     * stays hidden while that value is null or false.
     */
    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final EditText nameEditText;
    /**
     * Assign it through setAddress, not directly, so the dirty bit is set and a rebind is
     * requested.
     */
    @Bindable
    public DebugSettingsViewModel address;

    /**
     * The Impl checks this switch from the remote config scheduled-pickup flag, and checks
     * mockSwitch from the scheduled-delivery flag.
     */
    @NonNull
    public final SwitchCompat debugSwitch;
    @NonNull
    public final Spinner stateSpinner;
    @NonNull
    public final TextInputEditText addressEditText;
    @NonNull
    public final SwitchCompat mockSwitch;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final MaterialButton saveButton;

    /**
     * The parameter order differs from the field order; callers pass views in this order.
     */
    public FragmentDebugSettingsBinding(Object component, View rootView, EditText nameEditText,
                                  TextInputEditText addressEditText, TextInputLayout addressLayout,
                                  Spinner stateSpinner, SwitchCompat debugSwitch, SwitchCompat mockSwitch,
                                  MaterialButton saveButton, MaterialButton resetButton) {
        // Two local fields are reserved, so subclasses may register observers with ids 0 and 1.
        super(component, rootView, 2);
        this.nameEditText = nameEditText;
        this.addressEditText = addressEditText;
        this.addressLayout = addressLayout;
        this.stateSpinner = stateSpinner;
        this.debugSwitch = debugSwitch;
        this.mockSwitch = mockSwitch;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
    }

    /**
     * With null, the next binding pass drops both LiveData registrations and unchecks both
     * switches.
     */
    public abstract void setAddress(@Nullable DebugSettingsViewModel debugSettingsViewModel);

    @NonNull
    public static FragmentDebugSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DebugSettingsViewModel getAddress() {
        // Returns null until setAddress has been called.
        return address;
    }
}
