/*
 * Abstract holder for the delivery instructions views and their nullable view model; the
 * implementation fills these fields from the mapped layout and binds them. Several views are
 * reachable under two names, so the same widget can be reached through either field. Rebinding is
 * driven only by setting the view model or invalidating, because no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.delivery2.DeliveryInstructionsViewModel;

/**
 * address form: name and zip fields with their input layouts, home and work radios, an error line
 * and a save button
 */
public abstract class IncludeDeliveryInstructionsBinding extends ViewDataBinding {

    /**
     * The implementation assigns this in setViewModel and reads it in executeBindings, and it
     * stays null until then.
     */
    @Nullable
    @Bindable
    public DeliveryInstructionsViewModel mViewModel;

    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final RadioButton homeRadio;
    @NonNull
    public final RadioButton workRadio;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView errorText;
    /**
     * input layouts are kept next to their fields because hints and errors show on the
     * TextInputLayout
     */
    @NonNull
    public final TextInputLayout zipLayout;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextInputEditText zipInput;
    @NonNull
    public final TextInputLayout nameLayout;

    // The address details screen's names: the instructions and unit fields and the root.
    public final TextInputEditText additionalInstructionsEditText;
    public final TextInputEditText unitNumberEditText;
    public final CoordinatorLayout deliveryInstructionsDetailsParentLayout;

    public IncludeDeliveryInstructionsBinding(Object bindingComponent, View root, TextInputEditText nameInput, RadioButton homeRadio, RadioButton workRadio, TextView addressLabel, CoordinatorLayout rootLayout, TextView errorText, TextInputLayout zipLayout, MaterialButton saveButton, TextInputEditText zipInput, TextInputLayout nameLayout) {
        // Zero observable slots, so changes inside the view model are not watched, and the views
        // refresh only when the view model is set again or everything is invalidated.
        super(bindingComponent, root, 0);
        this.nameInput = nameInput;
        // The same widget as nameInput, and the implementation binds the delivery instructions
        // text into it; zipInput likewise receives the unit number.
        this.additionalInstructionsEditText = nameInput;
        this.unitNumberEditText = zipInput;
        // Both root names point to one CoordinatorLayout instance.
        this.deliveryInstructionsDetailsParentLayout = rootLayout;
        this.homeRadio = homeRadio;
        this.workRadio = workRadio;
        this.addressLabel = addressLabel;
        this.rootLayout = rootLayout;
        this.errorText = errorText;
        this.zipLayout = zipLayout;
        this.saveButton = saveButton;
        this.zipInput = zipInput;
        this.nameLayout = nameLayout;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; a null model
     * binds null texts and leaves both radios unchecked.
     */
    public abstract void setViewModel(@Nullable DeliveryInstructionsViewModel viewModel);

    @Nullable
    public DeliveryInstructionsViewModel getViewModel() {
        return mViewModel;
    }
}
