/*
 * Inflation goes through inflate, which passes this layout's id and the default binding component
 * to inflateInternal. The concrete subclass fills the five view fields from its slot array,
 * watches four LiveData values of CheckoutViewModel and attaches the two click callbacks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import com.alvolio.checkout.CheckoutViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Base of IncludePromotionDetailsBindingImpl: the views and variables of its layout (include_promotion_details).
 */
public abstract class IncludePromotionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView promoAppliedTextView;

    @NonNull
    public final ConstraintLayout promoAppliedContainer;

    /**
     * A MaterialButton whose clicks start promo entry through the subclass's ClickHandler id 1;
     * its visibility follows showHavePromo.
     */
    @NonNull
    public final MaterialButton promoCodeTextView;

    @NonNull
    public final TextView promoNoDataText;

    /**
     * Clicks remove the applied promotion through ClickHandler id 2 in the subclass.
     */
    @NonNull
    public final ImageView setButton;

    @Bindable
    public CheckoutViewModel mCheckoutViewModel;

    public IncludePromotionDetailsBinding(Object _bindingComponent, View _root, TextView promoAppliedTextView, ConstraintLayout promoAppliedContainer, MaterialButton promoCodeTextView, TextView promoNoDataText, ImageView setButton) {
        // The four slots match the LiveData sources showHavePromo, showNoPromo, cart and applied
        // message, which the subclass registers as local fields 0 to 3.
        super(_bindingComponent, _root, 4);
        this.promoAppliedTextView = promoAppliedTextView;
        this.promoAppliedContainer = promoAppliedContainer;
        this.promoCodeTextView = promoCodeTextView;
        this.promoNoDataText = promoNoDataText;
        this.setButton = setButton;
    }

    public abstract void setCheckoutViewModel(@Nullable CheckoutViewModel checkoutViewModel);

    @Nullable
    public CheckoutViewModel getCheckoutViewModel() {
        return mCheckoutViewModel;
    }

    @NonNull
    public static IncludePromotionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_promotion_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
