/*
 * Runs the checkout summary screen: the cart list, store, service method choice, promo, delivery
 * tip, payment card or Google Pay, and placing the order. Totals come from GetCartTotalPrices
 * through cartCallbacks, and saved cards from GetPaymentTokensForAccount through
 * paymentTokenCallbacks. Place Order either opens the Google Pay sheet, whose result in
 * onActivityResult sets a card and calls submitOrder, or calls submitOrder directly. submitOrder
 * registers for notifications, and that request's success starts ConfirmOrder, handled by
 * SummaryActivity$3. The flags promoRemoved, addressConfirmed and tipApplied tell the callbacks
 * which action a totals response belongs to.
 */
package com.alvolio.payment;

import timber.log.Timber;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardInfo;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.alvolio.AppConfig;
import com.alvolio.BuildConfig;
import com.alvolio.R;
import com.alvolio.analytics.Analytics;
import com.alvolio.databinding.SummaryBinding;
import com.alvolio.notifications.CartNotificationController;
import com.alvolio.payment.callbacks.CartCallbacks;
import com.alvolio.payment.callbacks.ConfirmOrderCallbacks;
import com.alvolio.payment.callbacks.NotificationCallbacks;
import com.alvolio.payment.callbacks.PaymentTokenCallbacks;
import com.alvolio.payment.subscribers.CartCallbackSubscriber;
import com.alvolio.payment.subscribers.ConfirmOrderSubscriber;
import com.alvolio.payment.subscribers.NotificationSubscriber;
import com.alvolio.payment.subscribers.PaymentTokenSubscriber;
import com.alvolio.storeinfo.CartItem;
import com.alvolio.storeinfo.CartTicket;
import com.alvolio.util.AccountManager;
import com.alvolio.util.AppSession;
import com.alvolio.util.DeviceInfo;
import com.alvolio.util.DeviceInfo2;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.FragmentNavigator;
import com.alvolio.util.PriceFormatter;
import com.alvolio.util.ScreenTracker;
import com.alvolio.util.helpers.PreferenceHelper;
import com.alvolio.views.ErrorFragment;
import com.alvolio.views.ErrorType;
import com.alvolio.views.LoadingDialog;
import com.alvolio.views.OrderLoadingDialog;
import com.alvolio.webservice.ConfirmOrder;
import com.alvolio.webservice.CreateNotificationHubRegistration;
import com.alvolio.webservice.GetCartTotalPrices;
import com.alvolio.webservice.GetPaymentTokensForAccount;
import com.alvolio.webservice.azuremaps.models.Result;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.Delivery;
import com.alvolio.webservice.json.DeliveryAddress;
import com.alvolio.webservice.json.PaymentToken;
import com.alvolio.webservice.json.ServiceMethod;
import com.alvolio.webservice.json.Topping;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Displays ordering summary information . This activity also handles communication with
 * the cart service (via {@link GetCartTotalPrices}) and the order service (via {@link ConfirmOrder})
 *
 */
public class SummaryActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Collection of callbacks that the CartCallbackSubscriber calls
     */
    final private CartCallbacks cartCallbacks = new CartCallbacks() {

        /**
         * Activates the loading subview
         */
        @Override
        public final void onRequestStarted() {
            // A failure while showing the loading dialog is only logged, so the totals request
            // still goes ahead.
            try {
                loadingFragment = new OrderLoadingDialog();
                loadingFragment.show(getSupportFragmentManager(), null);
            } catch (final Exception e) {
                logError(e);
            }

        }

        /**
         * Updates the activity views on successful communication with the cart service
         * @param response cart totals returned by the service
         */
        @Override
        public final void onSuccess(GetCartTotalPrices.Response response) {
            // The totals are stored on the shared cart ticket before the list refreshes, so the
            // adapter draws the new values.
            cartTicket.setCartTotals(response);
            Objects.requireNonNull(binding.cartList.getAdapter()).notifyDataSetChanged();

            // The flags decide what this response was for. A promo removal is checked first, then
            // the first delivery estimate while the address is unconfirmed. A tip update with a
            // confirmed address matches neither branch and only refreshes the totals.
            if (promoRemoved) {
                cartTicket.promoApplied = false;
                // Removal succeeded, so the backup kept for a failed removal is dropped.
                savedPromoCode = null;

                binding.promoLayout.setHasPromos(response.HasPromosAvailableAtLocation);
                binding.promoLayout.setPromoApplied(false);
                promoRemoved = false;

            } else if (!addressConfirmed) {
                // A delivery estimate counts as valid only when the response has both a delivery
                // address and a delivery footer. Otherwise onError runs, and because
                // addressConfirmed is still false it shows the delivery error.
                if (response.DeliveryAddress != null && response.DeliveryCartFooter != null) {
                    // Set before the confirmation fragment opens, so later responses such as tip
                    // updates skip this branch.
                    addressConfirmed = true;
                    FragmentNavigator.showFragment(SummaryActivity.this, AddressConfirmFragment.newInstance(geocodeResult), FragmentNavigator.SlideDirection.SLIDE_LEFT_RIGHT);
                } else {
                    onError();
                }
            }
        }

        /**
         * Hides the loading sub-view
         */
        @Override
        public final void onRequestFinished() {
            // Null only if no request has started on this activity yet. Dismissing allows state
            // loss so a response that arrives after the state is saved does not throw.
            if (loadingFragment != null) {
                try {
                    loadingFragment.dismissAllowingStateLoss();
                } catch (final Exception e) {
                    logError(e);
                }
            }
        }

        /**
         * Handles error responses from the cart service
         */
        @Override
        public final void onError() {
            // A failed removal puts back the code saved in onRemoveAppliedPromotionClick, so the
            // ticket keeps its promo.
            if (promoRemoved) {
                cartTicket.promoCode = savedPromoCode;
                promoRemoved = false;
            } else if (!addressConfirmed) {
                // An error during the first delivery estimate shows the full-screen delivery
                // error.
                showDeliveryError();
            } else if (tipApplied) {
                // A failed tip update only clears the flag, and the previous totals stay on
                // screen.
                tipApplied = false;
            }
        }
    };

    /**
     * Collection of callbacks that the PaymentTokenSubscriber calls
     */
    final private PaymentTokenCallbacks paymentTokenCallbacks = new PaymentTokenCallbacks() {
        @Override
        public final void onRequestStarted() {
        }

        /**
         * Callback that returns payment token data
         * @param cards card data
         */
        @Override
        public final void onSuccess(final List<PaymentToken> cards) {
            // Runs only when no card is shown yet, so a card set meanwhile by onStart or Google
            // Pay is not replaced.
            if (binding.getCard() == null) {
                if (!cards.isEmpty()) {
                    // A token already in selectedPaymentToken wins; otherwise the first returned
                    // card is chosen.
                    if(selectedPaymentToken == null){
                        selectedPaymentToken = cards.get(0);
                    }
                    // The chosen card is marked as selected, hides the Google Pay layout and
                    // enables Place Order.
                    selectedPaymentToken._isSelected = true;
                    binding.setCard(selectedPaymentToken);
                    updateGooglePayVisibility(false);
                    setPlaceOrderEnabled(true);
                    try {
                        loadCardImage(selectedPaymentToken.CardNetworkType, binding.cardNetworkImage);
                    } catch (final Exception e) {
                        logError(e);
                    }

                } else {
                    // With no saved cards, Google Pay readiness decides which payment layout is
                    // shown.
                    checkGooglePayReady();
                }
            }
        }

        @Override
        public final void onRequestFinished() {
        }
    };

    /**
     * Collection of callbacks that the ConfirmOrderSubscriber calls
     */
    final private ConfirmOrderCallbacks confirmOrderCallbacks = new SummaryActivity$3(this);

    /**
     * Collection of callbacks that the NotificationSubscriber calls
     */
    final private NotificationCallbacks notificationCallbacks = new NotificationCallbacks() {
        @Override
        public final void onRequestStarted() {
            // submitOrder checks this flag, so a second tap does not register twice while this
            // request runs.
            notificationInFlight = true;

            // disable place order button in case of slow response
            setPlaceOrderEnabled(false);
        }

        @Override
        public final void onSuccess(String googlePayToken) {
            // The card shown in the binding is the one the order is placed with, whether it is a
            // saved card or the PaymentToken built from the Google Pay result. SummaryActivity$3
            // passes it on to the confirmation screen.
            paymentToken = binding.getCard();

            try {
                // No second ConfirmOrder is started while one is still running, and the subscriber
                // is attached only for a new call.
                if (!confirmOrderInFlight)
                {
                    ConfirmOrder.apiCall(account, paymentToken, cartTicket,
                    store.getFranchiseStoreId(), googlePayToken,
                        getApplicationContext());
                    ConfirmOrder.resubscribe(confirmOrderSubscriber);
                }

                DeviceInfo.setActive(false);
            } catch (final Exception e) {
                // Any exception while starting the order request shows the same
                // ORDER_PLACE_FAILURE fragment as a failed confirmation in SummaryActivity$3.
                binding.toolbarLayout.toolbar.setVisibility(View.GONE);

                final Fragment f = ErrorFragment.newInstance(getString(R.string.title_yikes),
                        ErrorType.ORDER_PLACE_FAILURE,
                        getString(R.string.go_back),
                        store._storeInfo);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.checkout_layout, f)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }

        @Override
        public final void onRequestFinished() {
            // Cleared when the registration ends, so submitOrder can run again and onStart stops
            // reattaching.
            notificationInFlight = false;
        }
    };


    /**
     * Created in onCreate and used both for readiness checks and for loading Google Pay payment
     * data.
     */
    private PaymentsClient paymentsClient;

    // Interface Classes
    SummaryBinding binding;
    /**
     * The order loading dialog that cartCallbacks shows while a totals request runs.
     */
    private LoadingDialog loadingFragment;

    // Service Methods
    private ServiceMethod serviceMethod;
    /**
     * True while method id 4 is selected. It switches the total text to the delivery total and
     * enables the tip segments.
     */
    private boolean isDelivery;
    /**
     * Set by applyTip so that cartCallbacks.onError can tell that a failed totals response came
     * from a tip change.
     */
    private boolean tipApplied;
    /**
     * False until a delivery estimate response with both an address and a footer arrives.
     * onAddressResolved and clearDeliveryState reset it.
     */
    public boolean addressConfirmed;
    /**
     * Mirrors the last value passed through updateGooglePayVisibility. placeOrderButtonClick uses
     * it to choose between the Google Pay sheet and submitOrder, onResume uses it for the button
     * state, and goToPayment saves it as the gpayEnabled preference.
     */
    private boolean googlePayAvailable;

    // Data From Intent
    Account account;
    /**
     * The card the order is placed with. onStart sets it from the cart ticket, and
     * notificationCallbacks sets it from the binding just before ConfirmOrder.
     */
    PaymentToken paymentToken;
    /**
     * The card highlighted in the summary and passed to PaymentActivity; onStart overwrites it
     * with the cart ticket's token.
     */
    private PaymentToken selectedPaymentToken;

    // Variables
    private boolean notificationInFlight;
    /**
     * Holds the promo code from before removal so a failed totals request can restore it.
     */
    private String savedPromoCode;
    /**
     * Package-visible so SummaryActivity$3 can set it on start and clear it on finish.
     * onSaveInstanceState keeps it across recreation.
     */
    boolean confirmOrderInFlight;
    /**
     * Marks that the next totals response belongs to a promo removal; both callbacks reset it.
     */
    private boolean promoRemoved;
    /**
     * The address search result, handed to AddressConfirmFragment once a valid delivery estimate
     * arrives.
     */
    Result geocodeResult;

    private NotificationSubscriber notificationSubscriber;
    private ConfirmOrderSubscriber confirmOrderSubscriber;


    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public AppSession sessionManager;
    @Inject
    public AccountManager loginHelper;
    @Inject
    public PreferenceHelper preferenceHelper;
    @Inject
    public Analytics analyticsTracker;
    @Inject
    public CartNotificationController cartNotificationController;


    // BackButtonListener is a static nested class to prevent memory leaks.
    /**
     * Listener that handles the back button logic
     */
    static final class BackButtonListener implements View.OnClickListener {

        /**
         * The activity is held weakly so that this listener alone does not keep it reachable.
         */
        private final WeakReference<SummaryActivity> activityRef;

        private BackButtonListener(final SummaryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onClick(final View v) {
            SummaryActivity activity = activityRef.get();
            // Sets returnFromCart to true, then runs the same handling as the system back key,
            // including the fragment cleanup in onBackPressed.
            activity.preferenceHelper.putBoolean("returnFromCart", true);
            activity.onBackPressed();
        }
    }

    /**
     * Asks Google Pay whether the user can pay and updates the Google Pay layout
     */
    private void checkGooglePayReady() {
        IsReadyToPayRequest _d = getIsReadyToPayRequest();
        Task<Boolean> task = paymentsClient.isReadyToPay(_d);
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                try {
                    // Called with ApiException.class, getResult rethrows an API failure as that
                    // exception. The catch only logs it, so the layouts stay as they were.
                    boolean result = task.getResult(ApiException.class);
                    if (result) {
                        // Even when Google Pay is ready, it is offered only if the configured
                        // country code equals the US string resource, and
                        // updateGooglePayVisibility also requires a page id.
                        if (TextUtils.equals(AppConfig.getInstance().countryCode, getString(R.string.country_us))) {
                            updateGooglePayVisibility(true);
                        } else {
                            updateGooglePayVisibility(false);
                        }
                    }else {
                        updateGooglePayVisibility(false);
                    }
                } catch (Exception e) {
                    logError(e);
                }
            }
        });
    }

    @NonNull
    private IsReadyToPayRequest getIsReadyToPayRequest() {
        // Readiness is asked for plain and tokenized cards, the same payment methods that
        // placeOrderButtonClick allows.
        return IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build();
    }

    /**
     * Checks if there is a pageID for Google Pay
     * @return boolean that represents if gpay can be run
     */
    private boolean hasGooglePayPageId(){
        // Returns false if the store, its StoreInfo, or the page id is missing or empty.
        return ((store != null) && (store.StoreInfo != null) &&
                (!Strings.isNullOrEmpty(store.StoreInfo.GooglePayPageId)));
    }

    private void submitOrder() {
        //Order Validation
        if (!isOrderValid()) {
            return;
        }

        //Pickup Type
        if (binding.serviceMethodGroup.getCheckedRadioButtonId() == -1) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.summary_choose_pickup_type_warning)
                    .setPositiveButton(R.string.mdtp_ok, null)
                    .show();
            return;
        }


        // A registration that is already running is not started again. The order itself is sent
        // later, from notificationCallbacks.onSuccess, once the registration succeeds.
        if (!notificationInFlight) {
            logCustomCartItems();

            // Falls back to the logged-in account when none is set yet.
            if (account == null) {
                account = loginHelper.getAccount();
            }

            // The third argument is true for guests, meaning not logged in.
            CreateNotificationHubRegistration.apiCall(FirebaseInstanceId.getInstance().getToken(), account.EmailAddress, !loginHelper.isLoggedIn(), this);
            CreateNotificationHubRegistration.resubscribe(notificationSubscriber);

        }
    }

    private void logCustomCartItems() {
        try {
            // Example: a custom item "Pizza" with toppings X and Y sends CustomCartOrdered for
            // Pizza, X and Y, then CustomRecipesOrdered with "[Pizza] > [X, Y, ]", keeping the
            // trailing comma.
            for (int i = 0; i < this.cartTicket.getItemCount(); i++) {
                CartItem ci = this.cartTicket.getItem(i);
                if (ci.product.getIsCustomItem()) {
                    ScreenTracker.trackEvent(this, "CustomCartOrdered", ci.description);
                    String recipe = "[" + ci.description + "] > [";
                    for (Topping t : ci.product.SelectedToppings) {
                        recipe += t.ToppingCode + ", ";
                        ScreenTracker.trackEvent(this, "CustomCartOrdered", t.ToppingCode);
                    }
                    recipe += "]";
                    ScreenTracker.trackEvent(this, "CustomRecipesOrdered", recipe);
                }
            }
        } catch (final Exception e) {
            // A tracking failure is only logged, so submitOrder still goes on to register and
            // place the order.
            logError(e);
        }
    }

    private void onSmallOrderConfirmed(DialogInterface dialog, final int id) {
        // Accepting the small order fee continues to address entry.
        showAddressFragment();
        dialog.dismiss();
    }

    private void onSmallOrderCancelled(DialogInterface dialog, final int id) {
        // Cancelling returns to the first service method through resetPickupType.
        resetPickupType();
        dialog.dismiss();
    }

    private void showAddressFragment() {
        FragmentNavigator.showFragment(this, AddressFragment.newInstance(store), FragmentNavigator.SlideDirection.SLIDE_UP_DOWN);
    }

    /**
     * Forgets the delivery address in all three places it is kept: the flag, the Delivery
     * singleton and the cart ticket. A later delivery choice therefore finds cartTicket.delivery
     * null and asks for an address again.
     */
    private void clearDeliveryState() {
        addressConfirmed = false;
        Delivery.getInstance().setAddress(null);
        cartTicket.delivery = null;
    }

    private void setPickupListener() {
        // Kept in one method because resetPickupType removes this listener and adds it back.
        binding.serviceMethodGroup.setOnCheckedChangeListener((group, checkedId) -> onPickupTypeChanged(group, checkedId));
    }

    /*
     * Deliver Method Methods
     */
    private void updateTotalText() {
        // Delivery shows the ticket's delivery total text. Otherwise a known adjusted total is
        // shown as final, and without one the plain total is shown and marked as estimated.
        if (isDelivery) {
            binding.setIsEstimatedTotal(false);
            binding.totalText.setText(cartTicket.getDeliveryTotalText());
        } else if (cartTicket.adjustedTotal != null) {
            binding.setIsEstimatedTotal(false);
            binding.totalText.setText(PriceFormatter.format(cartTicket.adjustedTotal));
        }else {
            binding.setIsEstimatedTotal(true);
            binding.totalText.setText(cartTicket.getTotalText());
        }
    }

    /*
     * Error Log Methods
     */
    private static void logError(final Exception e) {
        // Logs to Timber, Crashlytics and standard error; callers carry on after logging.
        Timber.d(e);
        Crashlytics.logException(e);
        e.printStackTrace();
    }

    private static void logGooglePayResponse(final PaymentData response) {
        if (response != null)
        {
            if (response.b != null) {
                Timber.tag("GOOGLE_PAY").d("GPAY TRANSACTION ID: " +
                        Strings.nullToEmpty(response.c));

            }
        }
    }


    /**
     * Update summary activity visuals with request to the cart service
     * @param _d contains order details
     */
    private void requestDeliveryTotals(Delivery _d) {
        // All totals requests go through here, and each gets a new CartCallbackSubscriber. The
        // response is interpreted by the flags set before the call: promoRemoved, addressConfirmed
        // and tipApplied.
        GetCartTotalPrices.apiCall(account.EmailAddress, store, cartTicket, _d, this);
        GetCartTotalPrices.resubscribe(new CartCallbackSubscriber(cartCallbacks));
    }

    /**
     * Loads the card network image for the card brand
     * @param _brand brand of the card
     * @param _image image to set
     *
     */
    private void loadCardImage(String _brand, ImageView _image) {
        // The network image is made visible only when a brand is known, but the loader runs for a
        // null brand too.
        if (_brand != null) {
            binding.cardNetworkImage.setVisibility(View.VISIBLE);
        }
        CardImageLoader.load(_brand, _image);
    }
    /**
     * Collection of actions to take on the tip view when changes are made to its user interaction properties
     * @param view tip segment view
     * @param isSelected whether the segment has been selected or not
     * @param isDoubleTap whether the segment has been tapped twice
     */
    private void onTipSegmentSelected(segmented_control.widget.custom.android.com.segmentedcontrol.c.d_2 view, boolean isSelected, boolean isDoubleTap) {
        int selectedIndex = view.e.d;
        double tip = 0;
        // Tips apply only to a selected segment during delivery. Segments 0, 1 and 2 map to 0.10,
        // 0.15 and 0.20; for example, segment 1 calls applyTip(0.15, 0). Segment 3 opens
        // TipFragment and returns without a totals request, and any other index does nothing.
        if(isSelected && isDelivery)
        {
            switch(selectedIndex){
                case 0:
                    tip = 0.10;
                    break;
                case 1:
                    tip = 0.15;
                    break;
                case 2:
                    tip = 0.20;
                    break;
                case 3:
                    if(getSupportFragmentManager() != null) {
                        TipFragment _tf = new TipFragment();
                        _tf.show(getSupportFragmentManager(), "tips");
                    }
                    return;
                default:
                    return;
            }

        applyTip(tip, 0);
        }

    }

    /**
     * Change the title text of the toolbar
     */
    final void setToolbarTitle(final String title) {
        binding.toolbarLayout.setTitle(title);
    }

    /**
     * Change the visibility of the Google Pay Layout
     */
     final void updateGooglePayVisibility(final boolean visible){
        // If store does not have a payment page Id then always enforce that the layout is false.
        boolean _vis = (hasGooglePayPageId() && visible) ? true: false;
        // The layouts and buttons switch together, so one payment path shows: either the Google
        // Pay layout and button, or the card layout and Place Order.
        if (_vis) {
            binding.cardPaymentLayout.setVisibility(View.GONE);
            binding.googlePayLayout.setVisibility(View.VISIBLE);
            setSectionVisible(true);
        } else {
            binding.googlePayLayout.setVisibility(View.GONE);
            binding.cardPaymentLayout.setVisibility(View.VISIBLE);
            setSectionVisible(false);
        }
         // Stored after the views change, so placeOrderButtonClick and onResume see the value that
         // matches what is shown.
         googlePayAvailable = _vis;
    }



    final void setPlaceOrderEnabled(final boolean enabled) {
        // Changes only whether the button is enabled; setSectionVisible decides whether it is
        // shown.
        binding.placeOrderButton.setEnabled(enabled);
    }

    private void setSectionVisible(boolean _isVisible){
        if(_isVisible){
            binding.googlePayButton.setVisibility(View.VISIBLE);
            binding.placeOrderButton.setVisibility(View.GONE);

        }else{
            binding.googlePayButton.setVisibility(View.GONE);
            binding.placeOrderButton.setVisibility(View.VISIBLE);
        }
        
    }

    private void onPickupTypeChanged(RadioGroup _v, int checkedId){
        // onCreate sets each radio button's id to its service method id, so checkedId is stored
        // directly as the method id.
        cartTicket.serviceMethodId = checkedId;
        serviceMethod.setMethodId(checkedId);

        binding.pickupInfoLayout.setClickable(false);
        // Id 4 is the method this class treats as delivery, which drives isDelivery, tips and the
        // address flow.
        if (checkedId == 4) {
            isDelivery = true;
            binding.setServiceMethodReady(false);
            // Without a delivery on the ticket, the address must be collected first. The method
            // stays not ready, and the totals are not updated here, because the method returns
            // early.
            if (cartTicket.delivery == null) {
                // A positive small order fee must be confirmed in a dialog that can't be dismissed
                // by tapping outside. The fee amount is formatted into the message.
                if (cartTicket.smallOrderFee > 0) {
                    new AlertDialog.Builder(new ContextThemeWrapper(SummaryActivity.this, R.style.AlertDialogCustom))
                            .setMessage(getString(R.string.small_order_fee_message, PriceFormatter.format(cartTicket.smallOrderFee)))
                            .setPositiveButton(android.R.string.ok, (dialog, id) -> onSmallOrderConfirmed(dialog, id))
                            .setNegativeButton(android.R.string.cancel, (dialog, id) -> onSmallOrderCancelled(dialog, id))
                            .setCancelable(false)
                            .show();
                } else {
                    showAddressFragment();
                }
                return;
            }
            // A delivery is already known, so the method is ready right away.
            binding.setIsDelivery(true);
            binding.setServiceMethodReady(true);
        } else {
            // Any method other than 4 clears delivery mode, makes the pickup info clickable and
            // marks the method ready.
            isDelivery = false;
            binding.pickupInfoLayout.setClickable(true);
            binding.setIsDelivery(false);
            binding.setServiceMethodReady(true);
        }
        updateTotalText();
        // The cart list is redrawn because the adapter shows content that depends on the service
        // method.
        Objects.requireNonNull(binding.cartList.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Update summary fragment with values presented in PromoCodeFragment
     *
     * @param promoCode Promotion code selected
     */
    public final void applyPromoCode(final String promoCode) {
        // Restores the summary toolbar title and up button.
        setupToolbar();

        binding.promoLayout.setPromoApplied(true);
        cartTicket.promoApplied = true;

        binding.promoLayout.setPromoCode(promoCode);
        Objects.requireNonNull(binding.cartList.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Updates the summary activity when coming back from address confirmation
     *
     * @param _result address search result
     */
    public final void onAddressResolved(Result _result) {
        // Cleared so that the next totals response runs the delivery estimate branch in
        // cartCallbacks.
        addressConfirmed = false;
        geocodeResult = _result;
        // Forces method id 4 and the DeliveryEstimate task for this request.
        cartTicket.serviceMethodId = 4;
        cartTicket.deliveryTask = "DeliveryEstimate";
        DeliveryAddress _deliveryAddress = new DeliveryAddress();
        // Street number and street name are joined with a space; for example, 12 and "Main St"
        // give "12 Main St".
        _deliveryAddress.setStreet(_result.getAddress().getStreetNumber() + " " + _result.getAddress().getStreetName());
        _deliveryAddress.setCity(_result.getAddress().getMunicipality());
        _deliveryAddress.setState(_result.getAddress().getCountrySubdivision());
        _deliveryAddress.setZipCode(_result.getAddress().getPostalCode());
        // Delivery is a shared instance, and applyTip and promo removal send the same object. The
        // address set here therefore goes with their requests too.
        Delivery _d = Delivery.getInstance();
        _d.setAddress(_deliveryAddress);
        requestDeliveryTotals(_d);
    }

    /**
     * Run requests to figure out the total prices of the order
     * @param tipPercent tip percentage
     * @param tipAmount tip amount
     */
    final void applyTip(double tipPercent, double tipAmount) {
        // The flag lets cartCallbacks.onError recognize a failed tip update. Both tip values are
        // set on every call; onTipSegmentSelected passes a percentage with an amount of 0.
        tipApplied = true;
        cartTicket.deliveryTask = "DeliveryTip";
        Delivery d = Delivery.getInstance();
        d.setTipPercentage(tipPercent);
        d.setTipAmountValue(tipAmount);
        requestDeliveryTotals(d);
    }

    /**
     * Opens the payment screen
     * @param _v clicked view
     *
     */
    public void goToPayment(View _v) {
        // Saves whether Google Pay is currently offered; onStart reads it back as gpayEnabled.
        preferenceHelper.putBoolean("gpayEnabled",googlePayAvailable);
        startActivity(new Intent(this, PaymentActivity.class)
                .putExtra("com.alvolio.extra_card", selectedPaymentToken)
                .putExtra("com.alvolio.extra_store", store));
    }

    /**
     * Changes the toolbar style to the summary style
     */
    public final void setupToolbar() {
        // Shows the toolbar again, since error fragments hide it, and makes it the action bar with
        // a white back arrow.
        binding.toolbarLayout.toolbar.setVisibility(View.VISIBLE);
        setToolbarTitle(getString(R.string.payment_title));
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarUtils.setup(actionBar);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
    }

    /**
     * Displays delivery error is delivery costs cannot be calculated
     */
    final void showDeliveryError() {
        // The toolbar is hidden so the error fills the screen; onBackPressed shows it again when
        // an ErrorFragment is popped.
        binding.toolbarLayout.toolbar.setVisibility(View.GONE);
        final Fragment f = ErrorFragment.newInstance(getString(R.string.title_whoops),
                ErrorType.DELIVERY_NOT_AVAILABLE,
                getString(R.string.delivery_error_button_text));

        FragmentNavigator.showFragment(this, f, FragmentNavigator.SlideDirection.SLIDE_LEFT_RIGHT);
    }

    /**
     * Return the user to the previous pickup method when cancel is selected
     */
    public final void resetPickupType() {
        isDelivery = false;
        // The listener is removed only around clearCheck, so the -1 change is not handled. It is
        // added back before check(), so selecting the first button runs onPickupTypeChanged as
        // usual.
        binding.serviceMethodGroup.setOnCheckedChangeListener(null);
        binding.serviceMethodGroup.clearCheck();
        setPickupListener();
        // Selects the first radio button, so at least one button must exist.
        int methodId = binding.serviceMethodGroup.getChildAt(0).getId();
        serviceMethod.setMethodId(methodId);
        binding.serviceMethodGroup.check(methodId);
    }

    /**
     * This clears all the currently showing fragments in the activity
     */
    public final void popAllFragments() {
        final FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    /**
     * Configures the tip view with the correct segments
     */
    public final void setupTipControl() {

        // Forces the delivery state on the binding. The tip listener is added only while
        // isDelivery is true.
        binding.setIsDelivery(true);
        binding.setServiceMethodReady(true);

        if (cartTicket.delivery != null) {
            binding.setDelivery(cartTicket.delivery);
        }
        if (isDelivery) {
            // Segment 1 is preselected before the listener is registered; onTipSegmentSelected
            // maps segment 1 to 15 percent.
            binding.tipControl.setSelectedSegment(1);
            segmented_control.widget.custom.android.com.segmentedcontrol.d.c_2 tipListener =
                    (view, isSelected, isDoubleTap) -> onTipSegmentSelected(view, isSelected, isDoubleTap);
            // Register the listener with the control's segment listener list
            segmented_control.widget.custom.android.com.segmentedcontrol.d_2 controller =
                    ((segmented_control.widget.custom.android.com.segmentedcontrol.e_2) binding.tipControl.getControllerComponent()).c;
            // The listener list is created on first use, and each call adds one more listener to
            // it.
            if (controller.a == null) {
                controller.a = new ArrayList<>();
            }
            controller.a.add(tipListener);
        }

        updateTotalText();
    }

    private void setupGooglePayPaymentsClient(){
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
            .setEnvironment(TextUtils.equals(BuildConfig.BUILD_TYPE, "release") ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST).build();
        paymentsClient = Wallet.getPaymentsClient(this, walletOptions);
    }

    /*
    * Returning Methods
    * */
    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Handles the Google Pay payment data result and places the order with the returned token.
     */
    @Override
    public void onActivityResult(int _rq, int _rc, final Intent _data) {
        // Request code 1 is the one that placeOrderButtonClick passes to
        // AutoResolveHelper.resolveTask.
        if(_rq == 1){
            switch (_rc) {
                case Activity.RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(_data);
                    logGooglePayResponse(paymentData);

                    if (paymentData != null){
                        try {
                            if (paymentData.b != null) {
                                // token is made non-null with nullToEmpty before it goes into the
                                // PaymentToken.
                                String token = Strings.nullToEmpty(paymentData.b.a);
                               CardInfo cardInfo = paymentData.a;
                               logGooglePayResponse(paymentData);
                               if(cardInfo != null) {
                                   // The card network name MASTERCARD becomes "MC", and any other
                                   // name passes through unchanged.
                                   String brand = Strings.nullToEmpty(cardInfo.a.equals("MASTERCARD") ?
                                           "MC" : cardInfo.a);
                                   UserAddress _billingAddress = cardInfo.c;
                                   // The order goes ahead only when a billing address came back.
                                   // Otherwise the missing address is logged and nothing is
                                   // submitted.
                                   if (_billingAddress != null) {
                                       PaymentToken paymentToken = new PaymentToken(cardInfo.b, null,
                                               _billingAddress.a, "",
                                               _billingAddress.b, _billingAddress.d, _billingAddress.c, _billingAddress.e, brand,
                                               null, "GooglePay", token);
                                       // notificationCallbacks.onSuccess later reads
                                       // binding.getCard() as the order's payment token, so the
                                       // card must be set before submitOrder.
                                       binding.setCard(paymentToken);

                                       submitOrder();
                                       return;
                                   }
                                   Timber.tag("GOOGLE_PAY").d("userBillingAddress is null");
                               }
                            }
                        } catch (final Exception e) {
                            logError(e);
                            return;
                        }
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    // The user closed the Google Pay sheet, so nothing happens.
                    return;
                // Re-using the status code from the AutoResolveHelper
                case AutoResolveHelper.RESULT_ERROR:
                    Status status = AutoResolveHelper.getStatusFromIntent(_data);
                    // The error status is only logged, and no order is placed.
                    Timber.tag("GOOGLE_PAY").d("status = %s", status);
                    break;
                default:
                    // Do nothing.
                    break;
            }
        }
    }

    /**
     * Pops visible fragments and restores the summary state, or leaves the activity
     */
    @Override
    public void onBackPressed() {
        // When fragments are on the back stack, each visible one is popped and decides the extra
        // cleanup. A promo fragment restores the toolbar, an address fragment drops delivery state
        // and resets the service method, and an error fragment shows the toolbar again.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    super.onBackPressed();
                    if (fragment instanceof PromoCodeFragment) {
                        setupToolbar();
                    }
                    if (fragment instanceof AddressFragment) {
                        clearDeliveryState();
                        resetPickupType();
                        setupToolbar();
                    }
                    if (fragment instanceof ErrorFragment) {
                        binding.toolbarLayout.toolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Leaving the screen also clears any delivery address.
            clearDeliveryState();
            super.onBackPressed();
        }
    }


    /**
     * Prepare initializations
     * @param bundle savedinstancestate bundle
     */
    @Override
    public void onCreate(final Bundle bundle) {
        // Injection runs before super.onCreate, so the injected fields are set before restored
        // fragments attach.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        ScreenTracker.trackScreen(this, "SummaryActivity");
        try {
            // The whole setup runs inside one try block, so any failure is logged and the setup
            // stops at that point.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_summary);
            setupGooglePayPaymentsClient();
            setupToolbar();


            binding.setActivity(this);

            this.store = getIntent().getParcelableExtra("com.alvolio.extra_store");
            // The cart ticket is a shared instance, so changes made here are seen by other code
            // that calls CartTicket.getInstance().
            this.cartTicket = CartTicket.getInstance();

            this.totalView = binding.totalText;
            this.footerView = binding.footerLayout;
            binding.promoLayout.setHasPromos(cartTicket.hasPromosAvailable);
            binding.promoLayout.setPromoApplied(cartTicket.promoApplied);
            binding.promoLayout.setPromoCode(cartTicket.promoCode);

            binding.promoLayout.setActivity(this);

            // Restores the in-flight flags so onStart can reattach to requests that are still
            // running after recreation.
            if (bundle != null) {
                notificationInFlight = bundle.getBoolean("com.alvolio.extra_notification_in_flight");
                confirmOrderInFlight = bundle.getBoolean("com.alvolio.extra_confirm_order_in_flight");
                selectedPaymentToken = bundle.getParcelable("com.alvolio.extra_selected_payment_token");
            }

            confirmOrderSubscriber = new ConfirmOrderSubscriber(getSupportFragmentManager(), confirmOrderCallbacks);
            notificationSubscriber = new NotificationSubscriber(this, getSupportFragmentManager(), notificationCallbacks);
            // Place Order starts disabled; onResume and the card and Google Pay paths enable it.
            setPlaceOrderEnabled(false);
            serviceMethod = new ServiceMethod();
            if ((store.ServiceMethods != null) && !store.ServiceMethods.isEmpty()) {
                final List<ServiceMethod> list = store.ServiceMethods;
                for (int i = 0; i < list.size(); i++) {
                    final ServiceMethod method = list.get(i);
                    final RadioButton radioButton = new RadioButton(this);
                    final Typeface font;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        font = getResources().getFont(R.font.mr_eaves_xl_sans_nar_ot_reg);
                    } else {
                        font = ResourcesCompat.getFont(this, R.font.mr_eaves_xl_sans_nar_ot_reg);
                    }
                    radioButton.setTypeface(font);
                    radioButton.setTextColor(getResources().getColor(R.color.custom_black));
                    // Each radio button's id is its service method id, which onPickupTypeChanged
                    // and resetPickupType rely on.
                    radioButton.setId(method.MethodId);
                    radioButton.setText(method.MethodName);
                    // Unavailable methods get no button. For an available method 4 whose store has
                    // delivery, the method is marked not ready until an address is confirmed; each
                    // later available method overwrites this readiness flag.
                    if (method.Availability) {
                        if (method.MethodId == 4) {
                            if (store.StoreInfo.DeliveryAvailable) {
                                binding.setServiceMethodReady(false);
                            } else {
                                binding.setServiceMethodReady(true);
                            }
                        } else {
                            binding.setServiceMethodReady(true);
                        }

                        binding.serviceMethodGroup.addView(radioButton);
                    }
                }
                // With zero or one available method, the chooser is hidden and a method is
                // preselected. For example, a store offering only one method checks that button's
                // id.
                if(binding.serviceMethodGroup.getChildCount() <= 1){
                    binding.serviceMethodLayout.setVisibility(View.GONE);
                    // With no available method, method id 0 is used as when the store lists none.
                    int onlyMethodId = (binding.serviceMethodGroup.getChildCount() == 1)
                            ? binding.serviceMethodGroup.getChildAt(0).getId() : 0;
                    // After check() with a nonzero id, getCheckedRadioButtonId returns that id
                    // instead of -1, so the "choose pickup type" warning does not appear.
                    binding.serviceMethodGroup.check(onlyMethodId);
                    serviceMethod.setMethodId(onlyMethodId);
                    binding.setServiceMethodReady(true);
                }
            } else {
                binding.serviceMethodLayout.setVisibility(View.GONE);
                binding.serviceMethodGroup.check(0);
                serviceMethod.setMethodId(0);
                binding.setServiceMethodReady(true);
            }
            // The listener is attached after the initial check() calls, so setup does not run
            // onPickupTypeChanged.
            setPickupListener();
        } catch (final Exception e) {
            logError(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
    }

    // Handles the toolbar up button
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button follows the same path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * On promotion click show Promotion codes screen
     *
     * @param _v Event source.
     */
    public void onPromotionClick(final View _v) {

        // Logged-in users keep an account that is already loaded or take it from the login helper;
        // guests use the account from the intent, the same rule onStart applies.
        if (loginHelper.isLoggedIn()) {
            if (account == null) {
                account = loginHelper.getAccount();
            }
        } else {
            account = (Account) getIntent().getParcelableExtra("com.alvolio.extra_account");
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_account", account);
        bundle.putParcelable("extra_store", store);
        Fragment promoCodeFragment = new PromoCodeFragment();
        promoCodeFragment.setArguments(bundle);
        FragmentNavigator.showFragment(this, promoCodeFragment, FragmentNavigator.SlideDirection.SLIDE_UP_DOWN);
        if (store != null) {
            // The event is only tracked when a store is known.
            ScreenTracker.trackEvent(this, "Promo_Code_Clicked", null, store.getFranchiseStoreId(), 0.0);
        }
    }

    /**
     * Handle the event of removing a promotion code from summary view
     * <p>
     * Remove any promotion code from summary view or reset summary view to initial state.
     *
     * @param _v Event source.
     */
    public void onRemoveAppliedPromotionClick(final View _v) {
        // promoRemoved and the saved code let cartCallbacks finish the removal on success or put
        // the code back on error.
        promoRemoved = true;
        savedPromoCode = cartTicket.promoCode;
        // For stores with delivery, the request is marked as a promo update of the delivery
        // totals.
        if (store.StoreInfo.DeliveryAvailable) {
            cartTicket.deliveryTask = "DeliveryPromo";
        }

        // The ticket is cleared before the request so the totals are computed without the promo.
        cartTicket.promoCode = null;
        requestDeliveryTotals(Delivery.getInstance());
    }

    @Override
    public void onResume() {
        // The flag is reset before finish(), so a shouldFinish request closes this screen only
        // once.
        if (cartNotificationController.cartState.shouldFinish) {
            cartNotificationController.cartState.shouldFinish = false;
            finish();
        }

        // Place Order stays disabled only when there is no card and Google Pay is not offered.
        if ((binding != null) && (binding.getCard() == null) && !googlePayAvailable) {
            setPlaceOrderEnabled(false);
        } else {
            setPlaceOrderEnabled(true);
        }

        super.onResume();
    }

    // Stores the in-flight request flags for after a screen orientation.
    @Override
    public void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean("com.alvolio.extra_notification_in_flight", notificationInFlight);
        state.putBoolean("com.alvolio.extra_confirm_order_in_flight", confirmOrderInFlight);
    }

    /**
     * On activity start retrieve account and payment information
     */
    @Override
    public void onStart() {
        super.onStart();
        try {

            Crashlytics.setString("ScreenName", SummaryActivity.class.getName());
            // Log Firebase Analytics begin_checkout event
            try {
                Bundle checkoutBundle = new Bundle();
                // Example: a total formatted as "$12.34" becomes " 12.34", then "12.34" after
                // trimming, and is logged as 12.34. A parse failure only skips this analytics
                // event.
                checkoutBundle.putDouble("value",
                        Double.parseDouble(PriceFormatter.formatTotal(cartTicket.total).replace('$', ' ').trim()));
                checkoutBundle.putString("currency", "USD");
                checkoutBundle.putString("origin", "");
                FirebaseAnalytics.getInstance(this).logEvent("begin_checkout", checkoutBundle);
            } catch (final Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }

            // Each start takes the cart ticket's token as the card, replacing any earlier
            // selection.
            paymentToken = cartTicket.paymentToken;
            selectedPaymentToken = paymentToken;
            binding.setStore(store);

            binding.setCard(paymentToken);
            final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
            int pixels;
            // Stores with a second address line get a 70 dp address row instead of 50 dp; the +0.5
            // rounds when converting to pixels. For example, at density 2.0, 70 dp becomes 140 px.
            if (!TextUtils.isEmpty(store._storeInfo.LongAddress.Address2)) {
                pixels = (int) (70 * scale + 0.5f);
                binding.storeAddressLayout.getLayoutParams().height = pixels;
            } else {
                pixels = (int) (50 * scale + 0.5f);
                binding.storeAddressLayout.getLayoutParams().height = pixels;
            }
            binding.cartList.setLayoutManager(new LinearLayoutManager(this));
            // The adapter and the edit cart button each get their own BackButtonListener.
            binding.cartList.setAdapter(new OrderFragment(this, this.cartTicket, new BackButtonListener(this)));

            binding.cartList.setHasFixedSize(true);
            BackButtonListener _listener = new BackButtonListener(this);

            com.appdynamics.eumagent.runtime.c_2.a(binding.editCartButton, _listener);

            updateTotalText();

            if (loginHelper.isLoggedIn()) {
                if (account == null) {
                    account = loginHelper.getAccount();
                }
            } else {
                account = getIntent().getParcelableExtra("com.alvolio.extra_account");
            }


            // DETERMINE WHETHER TO DISPLAY GOOGLE PAY


            Boolean _logged = loginHelper.isLoggedIn();
            // For logged-in users, if Google Pay was offered last time, any card is cleared and
            // readiness is checked again. Otherwise saved cards are fetched when no card is set,
            // or the set card's image is shown with Google Pay hidden. Guests check Google Pay
            // only when the preference is set.
            if (_logged) {
                Boolean _gpayEnabled = preferenceHelper.getBoolean("gpayEnabled", false);
                if (!_gpayEnabled) {

                    if (binding.getCard() == null) {
                        GetPaymentTokensForAccount.apiCall(account.EmailAddress, account.Password,
                                DeviceInfo2.getDeviceId(getApplicationContext()), 0, getApplicationContext());
                        GetPaymentTokensForAccount.resubscribe(new PaymentTokenSubscriber(paymentTokenCallbacks));
                    } else {
                        loadCardImage(binding.getCard().CardNetworkType, binding.cardNetworkImage);
                        // Check Google Pay not needed if we have loaded a payment token
                        updateGooglePayVisibility(false);
                    }
                } else {
                    binding.setCard(null);
                    cartTicket.paymentToken = null;
                    paymentToken = null;
                    selectedPaymentToken = null;
                    binding.googlePayLayout.setVisibility(View.VISIBLE);
                    binding.addCardLayout.setVisibility(View.INVISIBLE);
                    checkGooglePayReady();
                }
            } else {
                Boolean _gpayEnabled = preferenceHelper.getBoolean("gpayEnabled", false);
                if (_gpayEnabled) {
                    checkGooglePayReady();
                }
            }

            // When the cardDeleted preference is set, the card is cleared everywhere, and the flag
            // is reset so this happens once.
            if (preferenceHelper.getBoolean("cardDeleted", false)) {
                binding.setCard(null);
                cartTicket.paymentToken = null;
                paymentToken = null;
                selectedPaymentToken = null;
                binding.cardNetworkImage.setVisibility(View.GONE);

                preferenceHelper.putBoolean("cardDeleted", false);
            }


            // Re-attach to a notification hub or order request that is still in flight.
            if (notificationInFlight) {
                // Only one request is reattached, because a running registration starts
                // ConfirmOrder itself through notificationCallbacks when it succeeds.
                CreateNotificationHubRegistration.resubscribe(notificationSubscriber);
            } else if (confirmOrderInFlight) {
                ConfirmOrder.resubscribe(confirmOrderSubscriber);
            }


            // Uses the local paymentToken, which the Google Pay and cardDeleted branches above may
            // have set to null.
            if (paymentToken != null) {
                String _type = Strings.nullToEmpty(paymentToken.CardNetworkType);
                Strings.nullToEmpty(paymentToken.CardNetworkImageUrl);
                loadCardImage(_type, binding.cardNetworkImage);
            } else {
                Timber.tag("GOOGLE_PAY").d("setCardNetworkImage _card is null");
            }
        } catch (final Exception e) {
            logError(e);
        }
    }



    /**
     * Place order button event handler
     * <p>
     * Starts the Google Pay flow when Google Pay is available, otherwise submits the order.
     *
     * @param _v Event source.
     */
    public void placeOrderButtonClick(final View _v) {
        // On the Google Pay path, this method only builds the payment data request and opens the
        // sheet. The order is placed later, in onActivityResult, which calls submitOrder.
        if(googlePayAvailable) {

            View.OnClickListener _listener = null;
            // -1 means no service method is checked, so the user is warned before the sheet opens.
            if(binding.serviceMethodGroup.getCheckedRadioButtonId() == -1) {

                new AlertDialog.Builder(this)
                        .setMessage(R.string.summary_choose_pickup_type_warning)
                        .setPositiveButton(R.string.mdtp_ok, null)
                        .show();
                return;
            }

                PaymentDataRequest paymentData = null;
                PaymentDataRequest.Builder request =
                        PaymentDataRequest.newBuilder();

                // Populate our transaction information
                String price = PriceFormatter.formatTotal(cartTicket.total).replace("$", "");
                TransactionInfo transactionInfo = TransactionInfo.newBuilder()
                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                        .setTotalPrice(price)
                        .setCurrencyCode("USD")
                        .build();

                request.setTransactionInfo(transactionInfo);

                // Set the expected payment methods
                request.addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD);

                // Populate the allowed card networks
                CardRequirements cardRequirements = CardRequirements.newBuilder()
                        .setBillingAddressRequired(true)
                        .setBillingAddressFormat(WalletConstants.BILLING_ADDRESS_FORMAT_FULL)
                        .addAllowedCardNetworks(Arrays.asList(
                                WalletConstants.CARD_NETWORK_AMEX,
                                WalletConstants.CARD_NETWORK_VISA,
                                WalletConstants.CARD_NETWORK_MASTERCARD
                        ))
                        .build();
                // A full billing address is required, and onActivityResult checks for it before
                // submitting.
                request.setCardRequirements(cardRequirements);

                // A new transaction id is stored in cartTicket.orderNumber and passed to the
                // gateway. SummaryActivity$3 later replaces orderNumber with the app order number
                // from the confirmation.
                cartTicket.orderNumber = DeviceInfo2.createTransactionId(this, account.FirstName, account.LastName);
                String _tId = cartTicket.orderNumber;

                // Tokenization goes through a payment gateway, using the store's Google Pay page
                // id, which hasGooglePayPageId required to be present before Google Pay was
                // offered.
                PaymentMethodTokenizationParameters payParams = PaymentMethodTokenizationParameters.newBuilder()
                        .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                        .addParameter("gateway", "vantiv")
                        .addParameter("vantiv:merchantPayPageId", this.store.StoreInfo.GooglePayPageId)
                        .addParameter("vantiv:merchantOrderId", "Unused")
                        .addParameter("vantiv:merchantTransactionId", _tId)
                        .addParameter("vantiv:merchantReportGroup", "Mobile")
                        .build();

                request.setPaymentMethodTokenizationParameters(payParams);
                paymentData = request.build();

                if (paymentData != null) {
                    // Request code 1 routes the result to onActivityResult.
                    AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(paymentData), SummaryActivity.this, 1);
                }

        }else{
            // Without Google Pay, the order goes straight to submitOrder using the card shown in
            // the binding.
            submitOrder();
        }
    }

}
