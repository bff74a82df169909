/*
 * Shows the confirmation screen after an order is placed. onCreate reads the payment token, order
 * time, account, order number, store, delivery details and service method from the launching
 * intent, plus the shared CartTicket singleton, binds them to the layout, logs a purchase event to
 * Firebase Analytics and picks the instructions and address to show. Back, the home button, a
 * finished account flow and, for password-protected accounts, the done button all leave through
 * returnToMain, which clears guest data and the cart before going back to MainActivity.
 */
package com.alvolio.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolio.base.BaseActivity;
import com.alvolio.MainActivity;
import com.alvolio.R;
import com.alvolio.account.AccountFlow;
import com.alvolio.databinding.OrderConfirmationActivityBinding;
import com.alvolio.databinding.PortalInstructionsBinding;
import com.alvolio.notifications.CartNotificationController;
import com.alvolio.storeinfo.CartTicket;
import com.alvolio.util.AccountManager;
import com.alvolio.util.AppSession;
import com.alvolio.util.DeviceInfo;
import com.alvolio.util.OrderTracker;
import com.alvolio.util.PriceFormatter;
import com.alvolio.util.ScreenTracker;
import com.alvolio.util.helpers.AnalyticsHelper;
import com.alvolio.views.LoadingDialog;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.ConfirmOrderDelivery;
import com.alvolio.webservice.json.DeliveryAddress;
import com.alvolio.webservice.json.LceDateTime;
import com.alvolio.webservice.json.PaymentToken;
import com.alvolio.webservice.json.Store;

import java.util.Objects;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import timber.log.Timber;

public class OrderConfirmationActivity extends BaseActivity implements HasSupportFragmentInjector, AccountFlow.AccountFlowListener {

    @Inject
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject
    public AppSession pickupDelegate;
    /**
     * Used as a key-value store here: it holds the promo-eligibility flag and the guest account
     * entry that returnToMain clears.
     */
    @Inject
    public AnalyticsHelper helpersDelegate;
    /**
     * Supplies the current account when done is tapped, to decide between offering account
     * creation and leaving.
     */
    @Inject
    public AccountManager paymentState;
    @Inject
    public CartNotificationController cartNotificationController;

    @Inject
    public OrderTracker orderTracker;

    OrderConfirmationActivityBinding binding;
    LoadingDialog portalView;

    /**
     * Copied from the intent extras in onCreate; some are read again later by the click handlers,
     * isDelivery and the portal-instructions binder.
     */
    private PaymentToken paymentToken;
    private LceDateTime orderDateTime;
    private CartTicket cartTicket;
    private Store store;
    private String serviceMethod;
    private Account account;
    private ConfirmOrderDelivery delivery;

    /**
     * Ends the confirmation screen the same way as back and done once the account flow reports it
     * has finished.
     */
    @Override
    public final void onAccountFlowDone() {
        returnToMain();
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Back never returns to checkout; it always resets the cart and goes to the main screen.
     */
    @Override
    public void onBackPressed() {
        returnToMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields, including the fragment
        // injector needed by fragments restored during super.onCreate, are set first.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        ScreenTracker.trackScreen(this, "OrderConfirmationActivity");
        Crashlytics.setString("ScreenName", OrderConfirmationActivity.class.getName());

        getLifecycle().addObserver(cartNotificationController);

        Intent intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_confirmation);
        binding.setActivity(this);

        paymentToken = intent.getParcelableExtra("com.alvolio.extra_payment_details");
        orderDateTime = intent.getParcelableExtra("com.alvolio.extra_order_date_time");

        account = intent.getParcelableExtra("com.alvolio.extra_account");
        binding.setAccount(account);

        int orderNumber = intent.getIntExtra("com.alvolio.extra_cv_order_number", 0);
        binding.paymentDetails.setCvOrderNumber(orderNumber);
        store = intent.getParcelableExtra("com.alvolio.extra_store");
        binding.setStore(store);
        delivery = intent.getParcelableExtra("com.alvolio.delivery");
        // The cart singleton is the source of the order number, totals, ready time and portal flag
        // shown here; returnToMain clears it.
        cartTicket = CartTicket.getInstance();
        binding.setCartTicket(cartTicket);

        // report the purchase to Firebase Analytics
        String transactionId = cartTicket.orderNumber;
        try {
            Bundle params = new Bundle();
            // The dollar sign is blanked and trimmed, so "$12.34" parses to 12.34; text that is
            // still not a plain number makes parseDouble throw, and the catch skips the event
            // without stopping onCreate.
            params.putDouble("tax", Double.parseDouble(
                    PriceFormatter.format(cartTicket.tax).replace('$', ' ').trim()));
            params.putString("transaction_id", transactionId);
            params.putDouble("value", Double.parseDouble(
                    PriceFormatter.format(cartTicket.total).replace('$', ' ').trim()));
            params.putString("currency", "USD");
            params.putString("origin", "");
            FirebaseAnalytics.getInstance(this).logEvent("ecommerce_purchase", params);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        serviceMethod = intent.getStringExtra("com.alvolio.extra_service_method");

        // Once a promo has been used on this order, the stored flag marks the user as no longer
        // promo eligible.
        if (cartTicket.promoUsed) {
            helpersDelegate.putBoolean("isPromoEligible", false);
        }

        binding.orderItemsList.setLayoutManager(new LinearLayoutManager(this));
        binding.orderItemsList.setAdapter(new OrderItemAdapter(this, cartTicket));

        TextView receivedText = binding.orderReceivedText;

        // Any failure while building the heading, such as a missing ready time, is logged and
        // leaves the text as the layout set it.
        try {
            // Pickup orders show the ready date in the locale's short date style, while the time
            // shown comes from getReadyTime.
            if (!isDelivery()) {
                DateTimeFormatter formatterTime = DateTimeFormat.shortTime();
                String readyByTime = formatterTime.print(
                        cartTicket.readyDateTime.toLocalDateTime());
                DateTimeFormatter formatterDate = DateTimeFormat.shortDate();
                String readyByDate = formatterDate.print(
                        cartTicket.readyDateTime.toLocalDateTime());
                if (readyByTime == null) {
                    receivedText.setText(
                            this.getString(R.string.order_received_text_short, cartTicket.orderNumber));
                } else {
                    receivedText.setText(
                            this.getString(R.string.order_received_text_slotting, cartTicket.orderNumber,
                                    readyByDate, cartTicket.getReadyTime()));
                }
            } else {
                receivedText.setText(this.getString(R.string.order_received_text_delivery,
                        cartTicket.orderNumber, cartTicket.getDeliveryTime()));
            }
        } catch (Exception e) {
            Timber.tag(getClass().getName()).e(e);
        }

        if (cartTicket.isPortalOrder) {
            binding.instructionsTitle.setText(getString(R.string.pizza_portal_instr_title));
            binding.orderNumberText.setText(getString(R.string.enter_code, cartTicket.orderNumber));

            // The listener is set before inflating, so bindPortalInstructions runs on the inflated
            // portal view.
            binding.instructionsStub.setOnInflateListener((stub, view) -> OrderConfirmationActivity.this.bindPortalInstructions(stub, view));

            // A ViewStub can be inflated only once, and its layout resource must be chosen before
            // that, hence the check and the order of these calls.
            if (!binding.instructionsStub.isInflated()) {
                Objects.requireNonNull(binding.instructionsStub.getViewStub())
                        .setLayoutResource(R.layout.pizza_portal_pickup_instructions);
                binding.instructionsStub.getViewStub().inflate();
            }
        } else {
            binding.orderNumberText.setText(getString(R.string.order_number, cartTicket.orderNumber));

            // Service methods are matched against localized string resources, so the extra must
            // carry the same text as those resources.
            if (TextUtils.equals(serviceMethod, getString(R.string.drive_thru))) {
                binding.instructionsTitle.setText(getString(R.string.drive_thru_pickup_instructions));

                if (!binding.instructionsStub.isInflated()) {
                    Objects.requireNonNull(binding.instructionsStub.getViewStub())
                            .setLayoutResource(R.layout.drive_thru_pickup_instructions);
                    binding.instructionsStub.getViewStub().inflate();
                }
            } else if (isDelivery()) {
                // Delivery sets the layout's isDelivery flag instead of inflating an instructions
                // stub.
                binding.setIsDelivery(true);
                binding.instructionsTitle.setText(getString(R.string.delivery_details));
            } else {
                binding.instructionsTitle.setText(getString(R.string.in_store_pickup_instructions));

                if (!binding.instructionsStub.isInflated()) {
                    Objects.requireNonNull(binding.instructionsStub.getViewStub())
                            .setLayoutResource(R.layout.in_store_pickup_instructions);
                    binding.instructionsStub.getViewStub().inflate();
                }
            }
        }

        // display store address or customer address
        if (isDelivery()) {
            // When the service method is delivery, the "com.alvolio.delivery" extra and its
            // customer address are required.
            DeliveryAddress address = delivery.getCustomer().getAddress();
            binding.addressText.setText(getString(R.string.delivery_address_block, address.getStreet(),
                    address.getCity(), address.getState(), address.getZipCode()));
        } else {
            // Pickup orders show the store's formatted long address, which onStoreDirections later
            // sends to navigation.
            binding.addressText.setText(
                    store._storeInfo.LongAddress.getFormattedLongAddress(this));
        }

        // Only the exact wallet type "GooglePay" gets the Google Pay label and icon; any other or
        // null type shows the card network and last four digits.
        if (paymentToken.WalletType != null && paymentToken.WalletType.equals(
                "GooglePay")) {
            binding.paymentDetails.paymentMethodText.setText("Google Pay");
            binding.paymentDetails.googlePayIcon.setVisibility(View.VISIBLE);
        } else {
            binding.paymentDetails.paymentMethodText.setText(
                    getString(R.string.payment_card_details, paymentToken.CardNetworkType,
                            paymentToken.LastFour));
        }

        binding.paymentDetails.setOrderDate(orderDateTime.toLocalDateTime());

        DeviceInfo.update();
        binding.getRoot();
    }

    /**
     * Accounts without a password are treated as guests and shown the create-account fragment in
     * the confirmation container; others leave straight to the main screen.
     */
    public void onDoneClick(View view) {
        final Account account = paymentState.getAccount();
        if (!account.isPasswordProtected()) {
            Fragment createAccountFragment = new GuestCreateAccountFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.orderConfirmationContainer, createAccountFragment,
                            "GuestCreateAccountFragment").commit();
        } else {
            returnToMain();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onStoreDirections(View view) {
        // Directions use whatever address text is on screen, the store's or the customer's,
        // URL-encoded into the navigation URI format; empty text does nothing.
        CharSequence address = binding.addressText.getText();

        if (!TextUtils.isEmpty(address)) {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.format_navigation_uri, Uri.encode(address.toString()))));
            startActivity(i);
        }
    }

    public void onTrackDeliveryOrder(View v) {
        // Tracking opens only for delivery orders whose details include a tracking URL.
        if (delivery != null && delivery.getTrackingUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(delivery.getTrackingUrl())));
        }
    }

    private void bindPortalInstructions(ViewStub stub, View view) {
        // bind returns null when the view is not a data-binding layout, in which case the account
        // and portal count stay unset.
        PortalInstructionsBinding portalBinding = DataBindingUtil
                .bind(view);
        if (portalBinding != null) {
            portalBinding.setAccount(account);
            portalBinding.setPortalCount(store.StoreInfo.PortalCount);
        }
    }

    private boolean isDelivery() {
        // TextUtils.equals accepts null, so a missing service method counts as not delivery.
        return TextUtils.equals(serviceMethod, getString(R.string.pickup_type_delivery));
    }

    private void returnToMain() {
        // if we have guest info - clear it from sessions
        if (helpersDelegate.getBoolean("haveGuestInfo", false)) {
            helpersDelegate.remove("account");
            helpersDelegate.putBoolean("haveGuestInfo", false);
        }
        // The cart singleton is cleared before leaving, so the next order starts empty.
        CartTicket.getInstance().clear();
        // CLEAR_TOP closes every activity above an existing MainActivity in the task, this one
        // included, instead of stacking a new main screen on top.
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
