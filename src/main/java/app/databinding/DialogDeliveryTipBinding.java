/*
 * Exposes the tip dialog's amount field, label, error text and root layout.
 * DialogDeliveryTipBindingImpl maps the views by id, passes the root ConstraintLayout as
 * tipLayout, and hands them to the constructor; inflate returns that binding for
 * dialog_delivery_tip. No variables are declared, so nothing is data-bound, and the fields serve
 * only code that reads or changes the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvolio.views.CurrencyEditText;

/**
 * Binding for the tip entry dialog; it observes no local fields.
 */
public abstract class DialogDeliveryTipBinding extends ViewDataBinding {

    @NonNull
    public final CurrencyEditText tipAmountEntryEditText;
    @NonNull
    public final TextView tipLabel;
    @NonNull
    public final TextView tipErrorText;
    /**
     * The subclass passes the mapped root view here, so this is the same view that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout tipLayout;

    /**
     * The parameter order, with the layout before the error text, differs from the field order and
     * must match what callers pass.
     */
    public DialogDeliveryTipBinding(Object component, View rootView, CurrencyEditText tipAmountEntryEditText,
                               TextView tipLabel, ConstraintLayout tipLayout, TextView tipErrorText) {
        super(component, rootView, 0);
        this.tipAmountEntryEditText = tipAmountEntryEditText;
        this.tipLabel = tipLabel;
        this.tipLayout = tipLayout;
        this.tipErrorText = tipErrorText;
    }

    @NonNull
    public static DialogDeliveryTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delivery_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload without a parent: the view is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static DialogDeliveryTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
