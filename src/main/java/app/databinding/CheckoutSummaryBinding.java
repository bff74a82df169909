/*
 * Declares the view handles and a bindable checkout view model for a checkout summary layout,
 * while a concrete subclass does the binding. The constructor stores already-inflated views in
 * final fields. setCheckoutViewModel is abstract, so the subclass decides how a new view model
 * triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.checkout.CheckoutViewModel;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView totalLabel;

    @Bindable
    public CheckoutViewModel checkoutViewModel;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final TextView totalValue;
    @NonNull
    public final MaterialButton placeOrderButton;

    public CheckoutSummaryBinding(Object component, View rootView, TextView totalLabel,
                                     ConstraintLayout summaryLayout, MaterialButton placeOrderButton,
                                     TextView totalValue, ImageView infoIcon) {
        // The 4 tells ViewDataBinding how many observable local field slots to reserve, so a
        // subclass's registration ids stay within 0 to 3.
        super(component, rootView, 4);
        this.totalLabel = totalLabel;
        this.summaryLayout = summaryLayout;
        this.placeOrderButton = placeOrderButton;
        this.totalValue = totalValue;
        this.infoIcon = infoIcon;
    }

    public abstract void setCheckoutViewModel(@Nullable CheckoutViewModel checkoutViewModel);

    @Nullable
    public CheckoutViewModel getCheckoutViewModel() {
        // Returns whatever was last stored in the field, or null before any assignment; this class
        // never assigns it itself.
        return checkoutViewModel;
    }
}
