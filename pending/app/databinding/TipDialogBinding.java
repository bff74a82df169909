package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvolio.views.CurrencyEditText;

/**
 * Binding for the tip entry dialog; it observes no local fields.
 */
public abstract class TipDialogBinding extends ViewDataBinding {

    @NonNull
    public final CurrencyEditText tipAmountEditText;
    @NonNull
    public final TextView tipLabel;
    @NonNull
    public final TextView tipErrorText;
    @NonNull
    public final ConstraintLayout tipLayout;

    /**
     * The parameter order, with the layout before the error text, differs from the field order and
     * must match what callers pass.
     */
    public TipDialogBinding(Object component, View rootView, CurrencyEditText tipAmountEditText,
                               TextView tipLabel, ConstraintLayout tipLayout, TextView tipErrorText) {
        super(component, rootView, 0);
        this.tipAmountEditText = tipAmountEditText;
        this.tipLabel = tipLabel;
        this.tipLayout = tipLayout;
        this.tipErrorText = tipErrorText;
    }
}
