/*
 * Declares the abstract data-binding type for the promo-code checkout layout. It holds final
 * references to the submit and cancel buttons, the promo input, the error text and the container,
 * plus two bindable model slots whose setters a concrete subclass supplies. Callers get an
 * instance through inflate, then assign both models so the layout's expressions can read them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.views.ClearableEditText;

import app.checkout.PromoFragment;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final ClearableEditText promoCode;
    @NonNull
    public final ConstraintLayout formContainer;
    @Bindable
    public CheckoutViewModel mCheckoutModel;
    @Bindable
    public PromoFragment mFormModel;
    @NonNull
    public final TextView promoErrorMessage;
    @NonNull
    public final MaterialButton submitButton;

    public CheckoutFormBinding(Object bindingComponent, View root, MaterialButton submitButton, ClearableEditText promoCode, TextView promoErrorMessage, ConstraintLayout formContainer, MaterialButton cancelButton) {
        // The trailing 1 is the number of local observable field slots the base class reserves for
        // this layout's expressions.
        super(bindingComponent, root, 1);
        this.submitButton = submitButton;
        this.promoCode = promoCode;
        this.promoErrorMessage = promoErrorMessage;
        this.formContainer = formContainer;
        this.cancelButton = cancelButton;
    }

    public abstract void setFormModel(@Nullable PromoFragment formModel);

    public abstract void setCheckoutModel(@Nullable CheckoutViewModel checkoutModel);

    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_promotion with the default binding component. When attachToRoot is
        // false, the parent only supplies layout parameters and is not given the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promotion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PromoFragment getFormModel() {
        return mFormModel;
    }

    @Nullable
    public CheckoutViewModel getCheckoutModel() {
        return mCheckoutModel;
    }
}
