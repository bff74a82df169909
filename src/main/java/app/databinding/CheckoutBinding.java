/*
 * Holds every view of the checkout screen and the bound CheckoutViewModel, for a concrete binding
 * class to use. Most fields arrive as constructor arguments in declaration order. The rest are
 * then looked up by id under the root. Three fields hold nested bindings rather than views: the
 * tip section, the promotion summary and the toolbar. The model is set through the abstract
 * setCheckout, and getCheckout reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.alvolio.R;
import com.alvolio.checkout.CheckoutViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {

    /**
     * Read as is by getCheckout; it stays null until something assigns it.
     */
    @Bindable
    public CheckoutViewModel checkout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final RecyclerView extrasList;
    @NonNull
    public final ImageView ccImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final MaterialRadioButton cashRadio;
    @NonNull
    public final ImageButton minusButton;
    @NonNull
    public final ImageButton plusButton;
    @NonNull
    public final ImageButton removeButton;
    @NonNull
    public final ImageButton addButton;
    @NonNull
    public final MaterialButton orderNowButton;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView totalText;
    /**
     * A nested binding passed in whole, like summarySection and toolbarSection; the section's own
     * views are reached through it, not through fields here.
     */
    @NonNull
    public final TipSectionBinding tipSection;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView taxText;
    /**
     * A ConstraintLayout Group draws nothing itself; it sets the visibility of the views it
     * references as one.
     */
    @NonNull
    public final Group itemGroup;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final PayButton dynamicGooglePayButton;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView promoText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout extrasLayout;
    @NonNull
    public final TextView changeCreditCard;
    @NonNull
    public final MaterialRadioButton cardRadio;
    @NonNull
    public final RadioGroup paymentGroup;
    @NonNull
    public final MaterialButton applyButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView creditText;
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final RadioGroup tipGroup;
    /**
     * Filled from the constructor's loadingAnimation argument.
     */
    @NonNull
    public final LottieAnimationView promoCodeAnimationView;
    /**
     * The promotion details include's binding; its views live inside it.
     */
    @NonNull
    public final IncludePromotionDetailsBinding summarySection;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The toolbar include's binding, stored as given.
     */
    @NonNull
    public final IncludeToolbarBinding toolbarSection;
    /** The selected payment's name, or the prompt to create one. */
    @NonNull
    public final TextView creditCardType;
    /** Shown in place of the order button while no payment is chosen. */
    @NonNull
    public final MaterialButton createPaymentButton;
    /** Holds both Google Pay buttons and is shown in place of the order button. */
    @NonNull
    public final FrameLayout googlePayButtonLayout;
    /**
     * The review, pickup, delivery, payment and NIT views that the binding sets; they are found by
     * id under the root. dynamicGpayButton is the dynamic Google Pay button under its other name,
     * googlePayButton the older button.
     */
    @NonNull
    public final TextView addressLine1Text;
    @NonNull
    public final TextView addressLine2Text;
    @NonNull
    public final TextView addressLine3Text;
    @NonNull
    public final RecyclerView reviewOrderRecyclerView;
    @NonNull
    public final ImageView changePaymentImage;
    @NonNull
    public final TextView ccpaFinancialLinkText;
    @NonNull
    public final MaterialButton changePaymentButton;
    @NonNull
    public final MaterialButton changeDeliveryContactButton;
    @NonNull
    public final MaterialButton changePickupTimeButton;
    @NonNull
    public final MaterialButton changeLocationButton;
    @NonNull
    public final MaterialButton selectPaymentButton;
    @NonNull
    public final TextView selectedCardText;
    @NonNull
    public final TextView changePaymentText;
    @NonNull
    public final TextView deliveryContactNameText;
    @NonNull
    public final TextView deliveryPhoneNumberText;
    @NonNull
    public final Group deliveryGroup;
    @NonNull
    public final TextView deliveryInstructionsText;
    @NonNull
    public final TextView estimatedPickupTimeText;
    @NonNull
    public final TextView estimatedTimeLabelText;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView nitText;
    @NonNull
    public final MaterialRadioButton nitRadioButton;
    @NonNull
    public final RadioGroup nitRadioGroup;
    @NonNull
    public final TextView paymentDisclaimerText;
    @NonNull
    public final TextView pickupDeliveryDetailsLabelText;
    @NonNull
    public final LinearLayout pickupOptionsLayout;
    @NonNull
    public final ConstraintLayout reviewOrderLayout;
    @NonNull
    public final MaterialButton reviewOrderToggleButton;
    @NonNull
    public final PayButton dynamicGpayButton;
    @NonNull
    public final View googlePayButton;

    /**
     * Arguments are positional, and many share a type, such as the TextViews, the ImageButtons and
     * the RecyclerViews, so a swapped pair still compiles and binds the wrong view. Several
     * parameters carry other names than the fields they fill: iconImage goes to ccImage,
     * placeOrderButton to orderNowButton, payButton to dynamicGooglePayButton and
     * dynamicGpayButton, changeText to changeCreditCard and loadingAnimation to
     * promoCodeAnimationView.
     */
    public CheckoutBinding(Object _bindingComponent, View _root,
                           TextView titleText, TextView subtitleText, TextView amountText,
                           RelativeLayout headerLayout, RecyclerView itemsList,
                           RecyclerView extrasList, ImageView iconImage, TextView labelText,
                           MaterialRadioButton cashRadio, ImageButton minusButton,
                           ImageButton plusButton, ImageButton removeButton, ImageButton addButton,
                           MaterialButton placeOrderButton, TextView feeText, TextView totalText,
                           TipSectionBinding tipSection, TextView discountText, TextView taxText,
                           Group itemGroup, TextView noteText, PayButton payButton,
                           TextView tipText, TextView promoText, View divider,
                           LinearLayout extrasLayout, TextView changeText,
                           MaterialRadioButton cardRadio, RadioGroup paymentGroup,
                           MaterialButton applyButton, TextView balanceText, TextView creditText,
                           LinearLayout couponLayout, RadioGroup tipGroup,
                           LottieAnimationView loadingAnimation, IncludePromotionDetailsBinding summarySection,
                           ConstraintLayout rootLayout, MaterialButton submitButton,
                           NestedScrollView scrollView, IncludeToolbarBinding toolbarSection) {
        // The base class sizes its table of observed fields to 13, so this layout's local field
        // ids run from 0 to 12.
        super(_bindingComponent, _root, 13);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
        this.extrasList = extrasList;
        // The parameter is iconImage, but the field is ccImage.
        this.ccImage = iconImage;
        this.labelText = labelText;
        this.cashRadio = cashRadio;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.removeButton = removeButton;
        this.addButton = addButton;
        // placeOrderButton is stored as orderNowButton.
        this.orderNowButton = placeOrderButton;
        this.feeText = feeText;
        this.totalText = totalText;
        this.tipSection = tipSection;
        this.discountText = discountText;
        this.taxText = taxText;
        this.itemGroup = itemGroup;
        this.noteText = noteText;
        // payButton fills two fields; dynamicGpayButton further down gets this same object, so
        // both names reach one view.
        this.dynamicGooglePayButton = payButton;
        this.tipText = tipText;
        this.promoText = promoText;
        this.divider = divider;
        this.extrasLayout = extrasLayout;
        // changeText is stored as changeCreditCard.
        this.changeCreditCard = changeText;
        this.cardRadio = cardRadio;
        this.paymentGroup = paymentGroup;
        this.applyButton = applyButton;
        this.balanceText = balanceText;
        this.creditText = creditText;
        this.couponLayout = couponLayout;
        this.tipGroup = tipGroup;
        this.promoCodeAnimationView = loadingAnimation;
        this.summarySection = summarySection;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.toolbarSection = toolbarSection;
        // These three carry ids and no expressions, so they are found by id under the root.
        this.creditCardType = _root.findViewById(R.id.credit_card_type);
        this.createPaymentButton = _root.findViewById(R.id.create_payment_button);
        this.googlePayButtonLayout = _root.findViewById(R.id.google_pay_button_layout);
        // findViewById searches _root and its descendants and yields null when no view has the id,
        // so each of these fields relies on the layout carrying that id. The lookups don't read
        // the stored arguments, so their order among themselves doesn't matter.
        this.addressLine1Text = _root.findViewById(R.id.addressLine1Text);
        this.addressLine2Text = _root.findViewById(R.id.addressLine2Text);
        this.addressLine3Text = _root.findViewById(R.id.addressLine3Text);
        this.reviewOrderRecyclerView = _root.findViewById(R.id.reviewOrderRecyclerView);
        this.changePaymentImage = _root.findViewById(R.id.changePaymentImage);
        this.ccpaFinancialLinkText = _root.findViewById(R.id.ccpaFinancialLinkText);
        this.changePaymentButton = _root.findViewById(R.id.changePaymentButton);
        this.changeDeliveryContactButton = _root.findViewById(R.id.changeDeliveryContactButton);
        this.changePickupTimeButton = _root.findViewById(R.id.changePickupTimeButton);
        this.changeLocationButton = _root.findViewById(R.id.changeLocationButton);
        this.selectPaymentButton = _root.findViewById(R.id.selectPaymentButton);
        this.selectedCardText = _root.findViewById(R.id.selectedCardText);
        this.changePaymentText = _root.findViewById(R.id.changePaymentText);
        this.deliveryContactNameText = _root.findViewById(R.id.deliveryContactNameText);
        this.deliveryPhoneNumberText = _root.findViewById(R.id.deliveryPhoneNumberText);
        // Like itemGroup, a Group, so changing its visibility changes that of every view it
        // references.
        this.deliveryGroup = _root.findViewById(R.id.deliveryGroup);
        this.deliveryInstructionsText = _root.findViewById(R.id.deliveryInstructionsText);
        this.estimatedPickupTimeText = _root.findViewById(R.id.estimatedPickupTimeText);
        this.estimatedTimeLabelText = _root.findViewById(R.id.estimatedTimeLabelText);
        this.buttonsLayout = _root.findViewById(R.id.buttonsLayout);
        this.nitText = _root.findViewById(R.id.nitText);
        this.nitRadioButton = _root.findViewById(R.id.nitRadioButton);
        this.nitRadioGroup = _root.findViewById(R.id.nitRadioGroup);
        this.paymentDisclaimerText = _root.findViewById(R.id.paymentDisclaimerText);
        this.pickupDeliveryDetailsLabelText = _root.findViewById(R.id.pickupDeliveryDetailsLabelText);
        this.pickupOptionsLayout = _root.findViewById(R.id.pickupOptionsLayout);
        this.reviewOrderLayout = _root.findViewById(R.id.reviewOrderLayout);
        this.reviewOrderToggleButton = _root.findViewById(R.id.reviewOrderToggleButton);
        // No lookup here: it is the PayButton passed in as payButton, so it is the same object as
        // dynamicGooglePayButton.
        this.dynamicGpayButton = payButton;
        // Typed as a plain View, so any button-specific call needs a cast.
        this.googlePayButton = _root.findViewById(R.id.googlePayButton);
    }

    /**
     * Abstract, so the concrete binding decides what setting the model stores and triggers.
     */
    public abstract void setCheckout(@Nullable CheckoutViewModel checkout);

    @Nullable
    public CheckoutViewModel getCheckout() {
        // Returns the field directly, so it shows whatever the concrete setter stored, or null.
        return checkout;
    }
}
