/*
 * Declares the CVV entry field, its error text and a bindable checkout view model for a CVV
 * layout, while a concrete subclass implements setCvvViewModel and does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.views.CvvEditText;

public abstract class CvvBinding extends ViewDataBinding {

    @Bindable
    public CheckoutViewModel cvvViewModel;
    @NonNull
    public final CvvEditText cvvEditText;
    @NonNull
    public final TextView cvvErrorText;

    public CvvBinding(Object component, View rootView, CvvEditText cvvEditText, TextView cvvErrorText) {
        // No observable local field slots are reserved here.
        super(component, rootView, 0);
        this.cvvEditText = cvvEditText;
        this.cvvErrorText = cvvErrorText;
    }

    public abstract void setCvvViewModel(@Nullable CheckoutViewModel checkoutViewModel);

    @Nullable
    public CheckoutViewModel getCvvViewModel() {
        // Null until something assigns the field; this class never assigns it.
        return cvvViewModel;
    }
}
