/*
 * Abstract binding for a single radio button row bound to a PaymentTokenViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.creditcard.PaymentTokenViewModel;

public abstract class SingleRadioBinding extends ViewDataBinding {

    @Bindable
    public PaymentTokenViewModel mRadioOption;
    @NonNull
    public final RadioButton optionButton;

    public SingleRadioBinding(Object _bindingComponent, View _root, RadioButton optionButton) {
        // 1: unlike the other form bindings here, the base class watches one observable field, so
        // the concrete class has local field id 0.
        super(_bindingComponent, _root, 1);
        this.optionButton = optionButton;
    }

    public abstract void setRadioOption(@Nullable PaymentTokenViewModel radioOption);

    @Nullable
    public PaymentTokenViewModel getRadioOption() {
        return mRadioOption;
    }
}
