/*
 * Declares the holder for a layout with one RadioButton and a PaymentTokenViewModel variable. The
 * subclass supplies the setter, and the getter reads the shared public field.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.creditcard.PaymentTokenViewModel;

/**
 * Base for a single RadioButton bound to PaymentTokenViewModel.
 */
public abstract class IncludeItemGooglePayBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;
    /**
     * Public and non-final, so the subclass setter writes it directly and getViewModel returns
     * whatever was stored last, including null.
     */
    @Bindable
    public PaymentTokenViewModel viewModel;

    public abstract void setViewModel(@Nullable PaymentTokenViewModel paymenttokenviewmodel);

    public IncludeItemGooglePayBinding(Object bindingComponent, View view, RadioButton radioButton) {
        // One local field slot is reserved for observation.
        super(bindingComponent, view, 1);
        this.radioButton = radioButton;
    }

    @Nullable
    public PaymentTokenViewModel getViewModel() {
        return viewModel;
    }
}
