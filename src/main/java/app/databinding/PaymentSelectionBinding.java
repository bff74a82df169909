/*
 * Declares view handles and a bindable StoreDetailsViewModel for the store details layout, which
 * the inflate factory builds, while a subclass supplies setPaymentState. Three accessors return
 * existing fields under order-time and layout names, so code using either name works on the same
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import storedetails.StoreDetailsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class PaymentSelectionBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton addCardButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RadioButton cardRadio;
    @NonNull
    public final RadioButton cashRadio;
    @NonNull
    public final TextView titleText;

    @Bindable
    public StoreDetailsViewModel paymentState;
    @NonNull
    public final TextView cashLabel;
    @NonNull
    public final ImageView cashIcon;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final MaterialButton editButton;
    @NonNull
    public final MaterialButton deleteButton;
    @NonNull
    public final TextView cardLabel;
    @NonNull
    public final TextView summaryLabel;
    @NonNull
    public final TextView summaryValue;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView footerValue;
    @NonNull
    public final MaterialButton continueButton;
    /**
     * Also returned by getStoreDetailsLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /** The store details screen's hours and amenities link; the popup opens under it. */
    @NonNull
    public TextView hoursAmenities;

    /**
     * Every view is passed by position. Neighbouring parameters often share a type such as
     * TextView, MaterialButton or ImageView, so a swapped pair still compiles and binds the wrong
     * view.
     */
    public PaymentSelectionBinding(Object component, View rootView, MaterialButton addCardButton,
                                      ImageButton closeButton, TextView titleText,
                                      RadioButton cardRadio, ImageView cardIcon, RadioButton cashRadio,
                                      TextView cashLabel, ImageView cashIcon, TextView cardLabel,
                                      MaterialButton editButton, MaterialButton deleteButton,
                                      TextView summaryLabel, TextView summaryValue,
                                      ConstraintLayout contentLayout,
                                      FragmentContainerView fragmentContainer,
                                      MaterialButton continueButton, TextView footerLabel,
                                      TextView footerValue) {
        // No observable local field slots are reserved, so this class registers nothing for change
        // tracking.
        super(component, rootView, 0);
        this.addCardButton = addCardButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.cardRadio = cardRadio;
        this.cardIcon = cardIcon;
        this.cashRadio = cashRadio;
        this.cashLabel = cashLabel;
        this.cashIcon = cashIcon;
        this.cardLabel = cardLabel;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.summaryLabel = summaryLabel;
        this.summaryValue = summaryValue;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.continueButton = continueButton;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
    }

    public abstract void setPaymentState(@Nullable StoreDetailsViewModel storeDetailsViewModel);

    @NonNull
    public static PaymentSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the binding from fragment_store_details with the default binding component. As
        // with LayoutInflater, a true attachToRoot adds the inflated view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public StoreDetailsViewModel getPaymentState() {
        // Null until assigned; this class never assigns it.
        return paymentState;
    }

    // The store details screen's order-time choice: its first radio is "now", its second "later".
    public RadioButton getOrderNowRadioButton() { return cardRadio; }

    /**
     * Returns the same instance as cashRadio, so checking or reading it through either name
     * affects one button.
     */
    public RadioButton getOrderLaterRadioButton() { return cashRadio; }

    // The screen's root layout, where its messages show.
    public ConstraintLayout getStoreDetailsLayout() { return contentLayout; }
}
