/*
 * Abstract binding for an entry screen. It has one text field with its TextInputLayout, two status
 * TextViews, submit, cancel and save buttons, and a scroll container. A single NitViewModel is the
 * only bindable variable; the subclass setter writes it and getViewModel reads it. inflate builds
 * the binding from R.layout.fragment_nit_entry with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.injection5.NitViewModel;

public abstract class ScheduleEditBinding extends ViewDataBinding {

    @Bindable
    public NitViewModel mViewModel;

    @NonNull
    public final Button submitButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText nitEditText;
    @NonNull
    public final TextInputLayout nitEditTextLayout;
    @NonNull
    public final TextView nitNameTextView;
    @NonNull
    public final TextView nitValidatedTextView;
    @NonNull
    public final NestedScrollView scrollView;

    public ScheduleEditBinding(Object _bindingComponent, View _root, Button submitButton,
            MaterialButton cancelButton, MaterialButton saveButton, TextView titleText,
            TextInputEditText inputEdit, TextInputLayout inputLayout, TextView errorText,
            TextView helperText, NestedScrollView scrollView) {
        // Reserves zero observable local fields for the concrete subclass.
        super((_bindingComponent), _root, 0);

        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.titleText = titleText;
        // The field names differ from the parameter names: inputEdit becomes nitEditText and
        // inputLayout becomes nitEditTextLayout.
        this.nitEditText = inputEdit;
        this.nitEditTextLayout = inputLayout;
        // errorText is stored as nitNameTextView and helperText as nitValidatedTextView, so
        // swapping these two arguments would swap the views without any error.
        this.nitNameTextView = errorText;
        this.nitValidatedTextView = helperText;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(
            @Nullable NitViewModel viewModel);

    @NonNull
    public static ScheduleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the returned
        // view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nit_entry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public NitViewModel getViewModel() {
        return mViewModel;
    }
}
