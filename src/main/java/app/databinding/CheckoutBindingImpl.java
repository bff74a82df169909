/*
 * Binds a CheckoutViewModel to the checkout screen's views and routes their clicks back to that
 * model. The constructor locates 51 views and three included layouts, clears their binding tags,
 * creates fourteen numbered click handlers and marks everything dirty. setCheckout or a LiveData
 * change sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, reads only the model values whose bits are set, pushes them into
 * views and finally runs the included bindings. onClick maps each handler number to a model method
 * and reads checkout at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.alvolio.R;
import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.util.BindingAdapters;
import com.alvolio.webservice.json.PaymentToken;
import callback.ClickHandler;

/**
 * Implements ClickHandler.ActionListener so the numbered handlers created in the constructor can
 * call back into onClick, which forwards each click to the bound checkout model.
 */
public final class CheckoutBindingImpl extends CheckoutBinding implements ClickHandler.ActionListener {

    /**
     * Tells mapBindings which included layouts sit inside which parent view and where their
     * bindings land in the bindings array; it is sized 51 to match the view count passed to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // The view in slot 0 hosts include_toolbar, whose binding is stored in slot 33; the view
        // in slot 1 hosts the two includes stored in slots 34 and 35.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {33},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_cvc_3ds_layout", "include_promotion_details"},
            new int[] {34, 35},
            new int[] {R.layout.include_cvc_3ds_layout,
                R.layout.include_promotion_details});
        // Maps view ids to the fixed slots 32 and 36 to 50 of the bindings array, so mapBindings
        // finds these views by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.googlePayButton, 32);
        sViewsWithIds.put(R.id.checkout_layout, 36);
        sViewsWithIds.put(R.id.promo_code_animation_view, 37);
        sViewsWithIds.put(com.alvolio.R.id.scrollView, 38);
        sViewsWithIds.put(R.id.reviewOrderLabel, 39);
        sViewsWithIds.put(R.id.pickupTypesLabel, 40);
        sViewsWithIds.put(R.id.pickupTypesOptions, 41);
        sViewsWithIds.put(R.id.locationImage, 42);
        sViewsWithIds.put(R.id.timeImage, 43);
        sViewsWithIds.put(R.id.deliveryDetailsImage, 44);
        sViewsWithIds.put(R.id.paymentLabel, 45);
        sViewsWithIds.put(R.id.cf_radio, 46);
        sViewsWithIds.put(R.id.cartFooterLayout, 47);
        sViewsWithIds.put(R.id.cartFooterRecyclerView, 48);
        sViewsWithIds.put(R.id.buttonBarrier, 49);
        sViewsWithIds.put(R.id.bottom_layout, 50);
    }
    /**
     * The fourteen handlers are created once in the constructor and attached to views only during
     * a full rebind. Several of them reach the same model method; for example 6, 7, 8, 9, 10 and
     * 13 all call onChangePayment.
     */
    @Nullable
    public final ClickHandler mCallback8;
    @Nullable
    public final ClickHandler mCallback9;
    @Nullable
    public final ClickHandler mCallback2;
    @Nullable
    public final ClickHandler mCallback6;
    @Nullable
    public final ClickHandler mCallback7;
    @Nullable
    public final ClickHandler mCallback3;
    @Nullable
    public final ClickHandler mCallback12;
    @Nullable
    public final ClickHandler mCallback4;
    @Nullable
    public final ClickHandler mCallback1;
    @Nullable
    public final ClickHandler mCallback13;
    @Nullable
    public final ClickHandler mCallback5;
    @Nullable
    public final ClickHandler mCallback10;
    @Nullable
    public final ClickHandler mCallback14;
    @Nullable
    public final ClickHandler mCallback11;

    // one dirty bit per observed field; 0x2000 is the checkout variable, 0x4000 a full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 51-slot array with views and included bindings, and
     * the private constructor casts that array into the base class fields.
     */
    public CheckoutBindingImpl(
        @NonNull View root, @Nullable DataBindingComponent bindingComponent
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private CheckoutBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Each slot index here must agree with sIncludes and sViewsWithIds; if a slot holds a
        // different kind of view, the cast fails with ClassCastException when the layout is bound.
        super(
            bindingComponent,
            root,
            (TextView) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[9],
            (RelativeLayout) bindings[50],
            (RecyclerView) bindings[48],
            (RecyclerView) bindings[4],
            (ImageView) bindings[18],
            (TextView) bindings[31],
            (MaterialRadioButton) bindings[46],
            (ImageButton) bindings[22],
            (ImageButton) bindings[17],
            (ImageButton) bindings[14],
            (ImageButton) bindings[11],
            (MaterialButton) bindings[28],
            (TextView) bindings[20],
            (TextView) bindings[19],
            (TipSectionBinding) bindings[34],
            (TextView) bindings[15],
            (TextView) bindings[16],
            (Group) bindings[26],
            (TextView) bindings[10],
            (PayButton) bindings[30],
            (TextView) bindings[13],
            (TextView) bindings[12],
            (View) bindings[32],
            (LinearLayout) bindings[29],
            (TextView) bindings[23],
            (MaterialRadioButton) bindings[25],
            (RadioGroup) bindings[24],
            (MaterialButton) bindings[27],
            (TextView) bindings[21],
            (TextView) bindings[6],
            (LinearLayout) bindings[5],
            (RadioGroup) bindings[41],
            (LottieAnimationView) bindings[37],
            (IncludePromotionDetailsBinding) bindings[35],
            (ConstraintLayout) bindings[2],
            (MaterialButton) bindings[3],
            (NestedScrollView) bindings[38],
            (IncludeToolbarBinding) bindings[33]
        );
        // These tags are cleared after mapBindings has used them to locate the views, so the tag
        // of each bound view is left empty.
        this.addressLine1Text.setTag(null);
        this.addressLine2Text.setTag(null);
        this.addressLine3Text.setTag(null);
        this.reviewOrderRecyclerView.setTag(null);
        this.changePaymentImage.setTag(null);
        this.ccpaFinancialLinkText.setTag(null);
        this.changePaymentButton.setTag(null);
        this.changeDeliveryContactButton.setTag(null);
        this.changePickupTimeButton.setTag(null);
        this.changeLocationButton.setTag(null);
        this.selectPaymentButton.setTag(null);
        this.selectedCardText.setTag(null);
        this.changePaymentText.setTag(null);
        // setContainedBinding links each included binding to this one as its container, so the
        // included layout is tied to this binding's rebinds.
        setContainedBinding(this.tipSection);
        this.deliveryContactNameText.setTag(null);
        this.deliveryPhoneNumberText.setTag(null);
        this.deliveryGroup.setTag(null);
        this.deliveryInstructionsText.setTag(null);
        this.dynamicGpayButton.setTag(null);
        this.estimatedPickupTimeText.setTag(null);
        this.estimatedTimeLabelText.setTag(null);
        this.buttonsLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.nitText.setTag(null);
        this.nitRadioButton.setTag(null);
        this.nitRadioGroup.setTag(null);
        this.orderNowButton.setTag(null);
        this.paymentDisclaimerText.setTag(null);
        this.pickupDeliveryDetailsLabelText.setTag(null);
        this.pickupOptionsLayout.setTag(null);
        setContainedBinding(this.summarySection);
        this.reviewOrderLayout.setTag(null);
        this.reviewOrderToggleButton.setTag(null);
        setContainedBinding(this.toolbarSection);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandler(this, 8);
        mCallback9 = new ClickHandler(this, 9);
        mCallback2 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 6);
        mCallback7 = new ClickHandler(this, 7);
        mCallback3 = new ClickHandler(this, 3);
        mCallback12 = new ClickHandler(this, 12);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback13 = new ClickHandler(this, 13);
        mCallback5 = new ClickHandler(this, 5);
        mCallback10 = new ClickHandler(this, 10);
        mCallback14 = new ClickHandler(this, 14);
        mCallback11 = new ClickHandler(this, 11);
        // Sets the full-rebind bit and requests the first rebind; this replaces the initial -1
        // dirty value with 0x4000.
        invalidateAll();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int flag, View view) {
        // Each case reads checkout when the click happens, so a click before setCheckout, or after
        // checkout is set to null, does nothing. Flags outside 1 to 14 match no case and are
        // ignored.
        switch(flag) {
            // Cases 1 and 2 come from reviewOrderLayout and reviewOrderToggleButton, so tapping
            // either the row or the button calls openCloseReviewOrder.
            case 1: {
                // handler callbacks: view -> handler.openCloseReviewOrder()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.openCloseReviewOrder();
                }
                break;
            }
            case 2: {
                // handler callbacks: view -> handler.openCloseReviewOrder()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.openCloseReviewOrder();
                }
                break;
            }
            // Case 3 comes from changeLocationButton, case 4 from changePickupTimeButton and case
            // 5 from changeDeliveryContactButton.
            case 3: {
                // handler callbacks: view -> handler.onChangeLocation()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangeLocation();
                }
                break;
            }
            case 4: {
                // handler callbacks: view -> handler.onChangePickupTime()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangePickupTime();
                }
                break;
            }
            case 5: {
                // handler callbacks: view -> handler.onChangeDeliveryContactInfoClick()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangeDeliveryContactInfoClick();
                }
                break;
            }
            // Cases 6 to 10 come from changePaymentImage, changePaymentText, selectedCardText,
            // paymentDisclaimerText and changePaymentButton, in that order, and all of them call
            // onChangePayment.
            case 6: {
                // handler callbacks: view -> handler.onChangePayment()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangePayment();
                }
                break;
            }
            case 7: {
                // handler callbacks: view -> handler.onChangePayment()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangePayment();
                }
                break;
            }
            case 8: {
                // handler callbacks: view -> handler.onChangePayment()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangePayment();
                }
                break;
            }
            case 9: {
                // handler callbacks: view -> handler.onChangePayment()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangePayment();
                }
                break;
            }
            case 10: {
                // handler callbacks: view -> handler.onChangePayment()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangePayment();
                }
                break;
            }
            // Case 11 comes from nitRadioButton.
            case 11: {
                // handler callbacks: view -> handler.onNitClick()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onNitClick();
                }
                break;
            }
            // Case 12 comes from orderNowButton; case 14, from googlePayButton, calls the same
            // onPlaceOrderClick.
            case 12: {
                // handler callbacks: view -> handler.onPlaceOrderClick()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onPlaceOrderClick();
                }
                break;
            }
            // Case 13 is shared by selectPaymentButton and createPaymentButton.
            case 13: {
                // handler callbacks: view -> handler.onChangePayment()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onChangePayment();
                }
                break;
            }
            case 14: {
                // handler callbacks: view -> handler.onPlaceOrderClick()
                final boolean handlerNonNull = checkout != null;

                if (handlerNonNull) {
                    checkout.onPlaceOrderClick();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are read and zeroed under the lock. A change that arrives while this pass runs
        // then sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so the whole pass works against one reference even
        // if setCheckout runs meanwhile.
        CheckoutViewModel viewModel = this.checkout;
        // Every local starts at a default (null, false or 0), and each one is written to views
        // only by a block with the same mask as the block that reads it. With a null model, those
        // defaults are what the views receive.
        String checkoutViewModelDeliveryPhoneNumber = null;
        int checkoutViewModelDeliveryInstructionsVisibility = 0;
        boolean checkoutViewModelIsDelivery = false;
        LiveData<Boolean> checkoutViewModelShowHidePickupOptions = null;
        LiveData<Boolean> checkoutViewModelShowFutureOrderChange = null;
        int checkoutViewModelDynamicGpayButtonVisibility = 0;
        boolean checkoutViewModelShowFutureOrderChangeGetValue = false;
        boolean checkoutViewModelShowReviewOrderGetValue = false;
        LiveData<Boolean> checkoutViewModelShowReviewOrder = null;
        boolean checkoutViewModelShowHidePickupOptionsGetValue = false;
        LiveData<String> checkoutViewModelReviewOrderOpenCloseLabel = null;
        LiveData<String> checkoutViewModelReviewOrderToggleState = null;
        String checkoutViewModelReviewOrderToggleStateGetValue = null;
        LiveData<Boolean> checkoutViewModelShowNitRadioButtons = null;
        boolean checkoutViewModelShowNitRadioButtonsGetValue = false;
        String checkoutViewModelReviewOrderOpenCloseLabelGetValue = null;
        LiveData<Boolean> checkoutViewModelShowPaymentDisclaimer = null;
        boolean checkoutViewModelShowPaymentDisclaimerGetValue = false;
        int checkoutViewModelOldGpayButtonVisibility = 0;
        LiveData<PaymentToken> checkoutViewModelSelectedCardObserver = null;
        PaymentToken checkoutViewModelSelectedCardObserverGetValue = null;
        LiveData<String> checkoutViewModelEstimatedPickupTime = null;
        String checkoutViewModelDeliveryInstructionsData = null;
        int checkoutViewModelAddressLine2Visibility = 0;
        String checkoutViewModelEstimatedPickupTimeGetValue = null;
        String checkoutViewModelEstimatedTimeLabel = null;
        LiveData<Boolean> checkoutViewModelShowCvvCollection = null;
        boolean checkoutViewModelShowCvvCollectionGetValue = false;
        String checkoutViewModelPickupDeliveryDetailsLabel = null;
        String checkoutViewModelAddressLine3 = null;
        String lastFour = null;
        String checkoutViewModelAddressLine2 = null;
        String checkoutViewModelDeliveryContactName = null;
        String checkoutViewModelAddressLine1 = null;
        boolean checkoutViewModelShowCcpaFinancialLink = false;
        String checkoutViewModelChangeLocationContentDescription = null;
        String stringExtra = null;

        // 0x7bf3 is the union of every mask tested below: bits 0, 1, 4 to 9, 11 and 12 for the
        // observed LiveData, plus 0x2000 and 0x4000. When none of these is set, no model value is
        // read.
        if ((dirtyFlags & 0x7bf3L) != 0) {


            // Each block's mask is its own field bit plus 0x2000 and 0x4000, so it runs when that
            // LiveData changed, when checkout was replaced or on a full rebind. For example,
            // showFutureOrderChange firing sets 0x1, and of the per-field blocks only this read
            // and its write at 0x6001 run.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read checkout.showFutureOrderChange
                        checkoutViewModelShowFutureOrderChange = viewModel.getShowFutureOrderChange();
                    }
                    // Points the observer at local id 0 to the current LiveData, or drops it when
                    // the value is null; later changes then come back through onFieldChange as bit
                    // 0x1.
                    updateLiveDataRegistration(0, checkoutViewModelShowFutureOrderChange);


                    if (checkoutViewModelShowFutureOrderChange != null) {
                        // read checkout.showFutureOrderChange.getValue()
                        checkoutViewModelShowFutureOrderChangeGetValue = ViewDataBinding.safeUnbox(checkoutViewModelShowFutureOrderChange.getValue());
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read checkout.showHidePickupOptions
                        checkoutViewModelShowHidePickupOptions = viewModel.getShowHidePickupOptions();
                    }
                    updateLiveDataRegistration(1, checkoutViewModelShowHidePickupOptions);


                    if (checkoutViewModelShowHidePickupOptions != null) {
                        // read checkout.showHidePickupOptions.getValue()
                        checkoutViewModelShowHidePickupOptionsGetValue = ViewDataBinding.safeUnbox(checkoutViewModelShowHidePickupOptions.getValue());
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read checkout.showReviewOrder
                        checkoutViewModelShowReviewOrder = viewModel.getShowReviewOrder();
                    }
                    // Local id 4 corresponds to bit 0x10 in onFieldChange, which is the bit this
                    // block's mask tests.
                    updateLiveDataRegistration(4, checkoutViewModelShowReviewOrder);


                    if (checkoutViewModelShowReviewOrder != null) {
                        // read checkout.showReviewOrder.getValue()
                        checkoutViewModelShowReviewOrderGetValue = ViewDataBinding.safeUnbox(checkoutViewModelShowReviewOrder.getValue());
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read checkout.showPaymentDisclaimer
                        checkoutViewModelShowPaymentDisclaimer = viewModel.getShowPaymentDisclaimer();
                    }
                    updateLiveDataRegistration(5, checkoutViewModelShowPaymentDisclaimer);


                    if (checkoutViewModelShowPaymentDisclaimer != null) {
                        // read checkout.showPaymentDisclaimer.getValue()
                        checkoutViewModelShowPaymentDisclaimerGetValue = ViewDataBinding.safeUnbox(checkoutViewModelShowPaymentDisclaimer.getValue());
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read checkout.reviewOrderOpenCloseLabel
                        checkoutViewModelReviewOrderOpenCloseLabel = viewModel.getReviewOrderOpenCloseLabel();
                    }
                    updateLiveDataRegistration(6, checkoutViewModelReviewOrderOpenCloseLabel);


                    // String values are not unboxed; a null label is passed on as null to setText.
                    if (checkoutViewModelReviewOrderOpenCloseLabel != null) {
                        // read checkout.reviewOrderOpenCloseLabel.getValue()
                        checkoutViewModelReviewOrderOpenCloseLabelGetValue = checkoutViewModelReviewOrderOpenCloseLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read checkout.reviewOrderToggleState
                        checkoutViewModelReviewOrderToggleState = viewModel.getReviewOrderToggleState();
                    }
                    updateLiveDataRegistration(7, checkoutViewModelReviewOrderToggleState);


                    if (checkoutViewModelReviewOrderToggleState != null) {
                        // read checkout.reviewOrderToggleState.getValue()
                        checkoutViewModelReviewOrderToggleStateGetValue = checkoutViewModelReviewOrderToggleState.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read checkout.showNitRadioButtons
                        checkoutViewModelShowNitRadioButtons = viewModel.getShowNitRadioButtons();
                    }
                    updateLiveDataRegistration(8, checkoutViewModelShowNitRadioButtons);


                    if (checkoutViewModelShowNitRadioButtons != null) {
                        // read checkout.showNitRadioButtons.getValue()
                        checkoutViewModelShowNitRadioButtonsGetValue = ViewDataBinding.safeUnbox(checkoutViewModelShowNitRadioButtons.getValue());
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read checkout.estimatedPickupTime
                        checkoutViewModelEstimatedPickupTime = viewModel.getEstimatedPickupTime();
                    }
                    updateLiveDataRegistration(9, checkoutViewModelEstimatedPickupTime);


                    if (checkoutViewModelEstimatedPickupTime != null) {
                        // read checkout.estimatedPickupTime.getValue()
                        checkoutViewModelEstimatedPickupTimeGetValue = checkoutViewModelEstimatedPickupTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    // selectedCardObserver is registered under id 11, which is bit 0x800.
                    if (viewModel != null) {
                        // read checkout.selectedCardObserver
                        checkoutViewModelSelectedCardObserver = viewModel.getSelectedCardObserver();
                    }
                    updateLiveDataRegistration(11, checkoutViewModelSelectedCardObserver);


                    if (checkoutViewModelSelectedCardObserver != null) {
                        // read checkout.selectedCardObserver.getValue()
                        checkoutViewModelSelectedCardObserverGetValue = checkoutViewModelSelectedCardObserver.getValue();
                    }


                    // lastFour stays null when either the LiveData or its current PaymentToken is
                    // null.
                    if (checkoutViewModelSelectedCardObserverGetValue != null) {
                        // read checkout.selectedCardObserver.getValue().getLastFour()
                        lastFour = checkoutViewModelSelectedCardObserverGetValue.getLastFour();
                    }


                // read @string/format_payment_review_credit_card_short
                stringExtra = this.selectedCardText.getResources().getString(R.string.format_payment_review_credit_card_short, lastFour);
            }
            // 0x7000 is bit 0x1000 (showCvvCollection, id 12) plus the two shared bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read checkout.showCvvCollection
                        checkoutViewModelShowCvvCollection = viewModel.getShowCvvCollection();
                    }
                    updateLiveDataRegistration(12, checkoutViewModelShowCvvCollection);


                    if (checkoutViewModelShowCvvCollection != null) {
                        // read checkout.showCvvCollection.getValue()
                        checkoutViewModelShowCvvCollectionGetValue = ViewDataBinding.safeUnbox(checkoutViewModelShowCvvCollection.getValue());
                    }
            }
            // These plain getters are not LiveData and register nothing. Their views refresh only
            // when checkout is set again or everything is invalidated; a change inside the model
            // alone does not reach them.
            if ((dirtyFlags & 0x6000L) != 0) {
                if (viewModel != null) {
                    // read checkout.getDynamicGpayButtonVisibility()
                    checkoutViewModelDynamicGpayButtonVisibility = viewModel.getDynamicGpayButtonVisibility();
                    // read checkout.getDeliveryPhoneNumber()
                    checkoutViewModelDeliveryPhoneNumber = viewModel.getDeliveryPhoneNumber();
                    // read checkout.getDeliveryInstructionsVisibility()
                    checkoutViewModelDeliveryInstructionsVisibility = viewModel.getDeliveryInstructionsVisibility();
                    // read checkout.isDelivery()
                    checkoutViewModelIsDelivery = viewModel.isDelivery();
                    // read checkout.getAddressLine3()
                    checkoutViewModelAddressLine3 = viewModel.getAddressLine3();
                    // read checkout.getDeliveryContactName()
                    checkoutViewModelDeliveryContactName = viewModel.getDeliveryContactName();
                    // read checkout.getAddressLine2Visibility()
                    checkoutViewModelAddressLine2Visibility = viewModel.getAddressLine2Visibility();
                    // read checkout.getAddressLine1()
                    checkoutViewModelAddressLine1 = viewModel.getAddressLine1();
                    // read checkout.showCcpaFinancialLink()
                    checkoutViewModelShowCcpaFinancialLink = viewModel.showCcpaFinancialLink();
                    // read checkout.getPickupDeliveryDetailsLabel()
                    checkoutViewModelPickupDeliveryDetailsLabel = viewModel.getPickupDeliveryDetailsLabel();
                    // read checkout.getDeliveryInstructionsData()
                    checkoutViewModelDeliveryInstructionsData = viewModel.getDeliveryInstructionsData();
                    // read checkout.getOldGpayButtonVisibility()
                    checkoutViewModelOldGpayButtonVisibility = viewModel.getOldGpayButtonVisibility();
                    // read checkout.getEstimatedTimeLabel()
                    checkoutViewModelEstimatedTimeLabel = viewModel.getEstimatedTimeLabel();
                    // read checkout.getAddressLine2()
                    checkoutViewModelAddressLine2 = viewModel.getAddressLine2();
                    // read checkout.getChangeLocationContentDescription()
                    checkoutViewModelChangeLocationContentDescription = viewModel.getChangeLocationContentDescription();
                }
            }
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            TextViewBindingAdapter.setText(this.addressLine1Text, checkoutViewModelAddressLine1);
            TextViewBindingAdapter.setText(this.addressLine2Text, checkoutViewModelAddressLine2);
            this.addressLine2Text.setVisibility(checkoutViewModelAddressLine2Visibility);
            TextViewBindingAdapter.setText(this.addressLine3Text, checkoutViewModelAddressLine3);
            BindingAdapters.setVisibilityFromBoolean(this.ccpaFinancialLinkText, checkoutViewModelShowCcpaFinancialLink);
            TextViewBindingAdapter.setText(this.deliveryContactNameText, checkoutViewModelDeliveryContactName);
            TextViewBindingAdapter.setText(this.deliveryPhoneNumberText, checkoutViewModelDeliveryPhoneNumber);
            BindingAdapters.setVisibilityFromBoolean(this.deliveryGroup, checkoutViewModelIsDelivery);
            TextViewBindingAdapter.setText(this.deliveryInstructionsText, checkoutViewModelDeliveryInstructionsData);
            this.deliveryInstructionsText.setVisibility(checkoutViewModelDeliveryInstructionsVisibility);
            this.dynamicGpayButton.setVisibility(checkoutViewModelDynamicGpayButtonVisibility);
            TextViewBindingAdapter.setText(this.estimatedTimeLabelText, checkoutViewModelEstimatedTimeLabel);
            // googlePayButton takes the old-button visibility, while dynamicGpayButton takes its
            // own value.
            this.googlePayButton.setVisibility(checkoutViewModelOldGpayButtonVisibility);
            TextViewBindingAdapter.setText(this.pickupDeliveryDetailsLabelText, checkoutViewModelPickupDeliveryDetailsLabel);
            // View.setContentDescription exists only from API level 4, which is why the call is
            // guarded.
            if (getBuildSdkInt() >= 4) {
                this.changeLocationButton.setContentDescription(checkoutViewModelChangeLocationContentDescription);
            }
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.reviewOrderRecyclerView, checkoutViewModelShowReviewOrderGetValue);
        }
        // Listeners are attached only on a full rebind (0x4000), not when checkout changes. That
        // is enough because each handler looks up checkout when it is clicked.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.changePaymentImage.setOnClickListener(mCallback6);
            this.changePaymentButton.setOnClickListener(mCallback10);
            this.changeDeliveryContactButton.setOnClickListener(mCallback5);
            this.changePickupTimeButton.setOnClickListener(mCallback4);
            this.changeLocationButton.setOnClickListener(mCallback3);
            this.selectPaymentButton.setOnClickListener(mCallback13);
            // selectPaymentButton and createPaymentButton share mCallback13, so both reach onClick
            // case 13.
            this.createPaymentButton.setOnClickListener(mCallback13);
            this.selectedCardText.setOnClickListener(mCallback8);
            this.changePaymentText.setOnClickListener(mCallback7);
            this.googlePayButton.setOnClickListener(mCallback14);
            this.nitRadioButton.setOnClickListener(mCallback11);
            this.orderNowButton.setOnClickListener(mCallback12);
            this.paymentDisclaimerText.setOnClickListener(mCallback9);
            this.reviewOrderLayout.setOnClickListener(mCallback1);
            this.reviewOrderToggleButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.changePickupTimeButton, checkoutViewModelShowFutureOrderChangeGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // stringExtra is always non-null here, because it comes from getString.
            TextViewBindingAdapter.setText(this.selectedCardText, stringExtra);
            // Visibility is derived from the raw lastFour, not from the formatted text.
            BindingAdapters.setVisibilityFromString(this.selectedCardText, lastFour);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // The visibility applies to the root view of tipSection, not to a view inside it, and
            // follows showCvvCollection.
            BindingAdapters.setVisibilityFromBoolean(this.tipSection.getRoot(), checkoutViewModelShowCvvCollectionGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.estimatedPickupTimeText, checkoutViewModelEstimatedPickupTimeGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.nitText, checkoutViewModelShowNitRadioButtonsGetValue);
            BindingAdapters.setVisibilityFromBoolean(this.nitRadioGroup, checkoutViewModelShowNitRadioButtonsGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.paymentDisclaimerText, checkoutViewModelShowPaymentDisclaimerGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.pickupOptionsLayout, checkoutViewModelShowHidePickupOptionsGetValue);
        }
        // The toggle button's content description comes from reviewOrderToggleState, while its
        // visible text comes from reviewOrderOpenCloseLabel just below.
        if ((dirtyFlags & 0x6080L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.reviewOrderToggleButton.setContentDescription(checkoutViewModelReviewOrderToggleStateGetValue);
            }
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.reviewOrderToggleButton, checkoutViewModelReviewOrderOpenCloseLabelGetValue);
        }
        // Included bindings run after this binding's own views and do so on every pass, even when
        // none of this binding's bits were set; each one consumes its own dirty flags.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(tipSection);
        executeBindingsOn(summarySection);
    }

    @Override
    public final void setCheckout(@Nullable CheckoutViewModel viewModel) {
        // The model is stored before 0x2000 is set, so the rebind that follows sees the new
        // reference. 0x2000 alone reruns every model read and view write except listener
        // attachment.
        this.checkout = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Uses the same variable id, 83, that setVariable accepts.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; after that, any included binding
        // with pending work also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (tipSection.hasPendingBindings()) {
            return true;
        }
        if (summarySection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4000 instead of OR-ing it in. Because every mask includes 0x4000, the next
            // pass redoes all reads, writes and listener attachment, and each included binding is
            // invalidated too.
            mDirtyFlags = 0x4000L;
        }
        toolbarSection.invalidateAll();
        tipSection.invalidateAll();
        summarySection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each observed field owns the dirty bit at its own index
        long flag;
        // Local ids 0 to 12 map to the bit 1 shifted by the id; for example id 9 gives 0x200, so
        // only the estimatedPickupTime read at 0x6200 and its text write run. Ids above 12 return
        // false.
        switch (localFieldId) {
            case 0: flag = 0x1L; break;
            case 1: flag = 0x2L; break;
            case 2: flag = 0x4L; break;
            case 3: flag = 0x8L; break;
            case 4: flag = 0x10L; break;
            case 5: flag = 0x20L; break;
            case 6: flag = 0x40L; break;
            case 7: flag = 0x80L; break;
            case 8: flag = 0x100L; break;
            case 9: flag = 0x200L; break;
            case 10: flag = 0x400L; break;
            case 11: flag = 0x800L; break;
            case 12: flag = 0x1000L; break;
            default: return false;
        }
        // Only a fieldId of 0 marks the bit; any other fieldId returns false and leaves the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        // Returning true tells the base class that this binding is now dirty, so it can schedule
        // the rebind.
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the three included bindings, so their LiveData observers use the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        tipSection.setLifecycleOwner(lifecycleOwner);
        summarySection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 83 is accepted, and it is routed through setCheckout; any other id
        // returns false and changes nothing. For id 83, a value that is not a CheckoutViewModel
        // throws ClassCastException, while null clears the model.
        if (83 == variableId) {
            setCheckout((CheckoutViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
