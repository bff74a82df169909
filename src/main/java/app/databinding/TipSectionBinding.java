/*
 * Declares a CvvEditText and a hint text view from the include_cvc_3ds_layout layout, plus a
 * bindable CheckoutViewModel, and inflates that layout. The model lives in mCvvViewModel, and
 * getCvvViewModel returns it as stored. The abstract setCvvViewModel leaves storing the model and
 * rebinding to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.views.CvvEditText;

/**
 * Base of CreditCardCvvBinding: the views and variables of its layout (include_cvc_3ds_layout).
 */
public abstract class TipSectionBinding extends ViewDataBinding {
    @NonNull
    public final CvvEditText creditCardCsc;

    @NonNull
    public final TextView cvcHintView;

    @Bindable
    public CheckoutViewModel mCvvViewModel;

    public TipSectionBinding(Object _bindingComponent, View _root, CvvEditText creditCardCsc, TextView cvcHintView) {
        // No observable-field slots: changes inside the CheckoutViewModel are not watched through
        // this base.
        super(_bindingComponent, _root, 0);
        this.creditCardCsc = creditCardCsc;
        this.cvcHintView = cvcHintView;
    }

    public abstract void setCvvViewModel(@Nullable CheckoutViewModel cvvViewModel);

    @Nullable
    public CheckoutViewModel getCvvViewModel() {
        return mCvvViewModel;
    }

    @NonNull
    public static TipSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_cvc_3ds_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
