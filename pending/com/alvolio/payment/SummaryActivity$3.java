/*
 * Handles the order confirmation request for SummaryActivity. onRequestStarted marks the request
 * as in flight, disables Place Order and schedules a processing toast for 30 seconds later;
 * onSuccess and onError both cancel that toast. A non-null response copies the confirmation into
 * the cart ticket, tracks an analytics event and opens OrderConfirmationActivity. A null response
 * enables the button again and offers a verification email dialog. Errors also enable the button
 * again and, except for unknown host, stack an error fragment. onRequestFinished clears the
 * in-flight flag that the activity reads in onStart.
 */
package com.alvolio.payment;

import timber.log.Timber;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.alvolio.R;
import com.alvolio.analytics.OrderAnalyticsEvent;
import com.alvolio.payment.callbacks.ConfirmOrderCallbacks;
import com.alvolio.util.PriceFormatter;
import com.alvolio.views.ErrorFragment;
import com.alvolio.views.ErrorType;
import com.alvolio.webservice.ConfirmOrder;

import java.net.UnknownHostException;
import java.util.Objects;

final class SummaryActivity$3 implements ConfirmOrderCallbacks {
    /**
     * The owning activity. Its cartTicket, account, store, binding and confirmOrderInFlight fields
     * are read and written directly from these callbacks.
     */
    final SummaryActivity activity;

    /**
     * Created in onRequestStarted. onSuccess and onError call removeCallbacks on it, so they rely
     * on onRequestStarted having run first on this instance.
     */
    Handler handler;
    Runnable processingRunnable;


    private void showProcessingToast(){
        Toast.makeText(activity.getApplicationContext(), R.string.payment_summary_order_processing,
                Toast.LENGTH_LONG).show();
    }


    SummaryActivity$3(SummaryActivity _a){
        activity = _a;
    }

    @Override
    public final void onRequestStarted() {
        Timber.i("initConfirmOrder");
        activity.confirmOrderInFlight = true;
        activity.setPlaceOrderEnabled(false);

        // The no-argument Handler binds to the looper of the thread that calls onRequestStarted,
        // so the toast runnable runs on that thread.
        handler = new Handler();
        processingRunnable = () -> showProcessingToast();

        // 30 * 1000 = 30000 ms. The toast appears only if neither onSuccess nor onError has run by
        // then, because both remove this runnable.
        handler.postDelayed(processingRunnable, 30 * 1000);

    }

    /**
     * Handles a response from confirming an order
     * @param response response object from confirmation service
     */
    @Override
    public final void onSuccess(final ConfirmOrder.Response response) {

        // Cancelled first so the processing toast cannot show after the result has already
        // arrived.
        handler.removeCallbacks(processingRunnable);

        if (response != null) {
            try {

                // These values go into the shared cart ticket before the analytics event is built,
                // because the event reads orderNumber and pickupDateTime back from the ticket.
                // This replaces the transaction id that placeOrderButtonClick may have stored in
                // orderNumber.
                activity.cartTicket.pickupDateTime = response.PickupDateTime;
                activity.cartTicket.orderNumber = response.AppOrderNumber;
                activity.cartTicket.qrCodeEligible = response.QRCodeEligible;
                activity.cartTicket.qrCodeEligibleMessage = response.QRCodeEligibleMessage;
                activity.cartTicket.setPromiseTimeDetails(response.PromiseTimeDetails);

                final OrderAnalyticsEvent orderAnalyticsEvent = new OrderAnalyticsEvent();
                orderAnalyticsEvent.isReorder = false;
                orderAnalyticsEvent.accountId = activity.account.AID;
                orderAnalyticsEvent.orderNumber = activity.cartTicket.orderNumber;
                orderAnalyticsEvent.pickupDateTime = activity.cartTicket.pickupDateTime;
                orderAnalyticsEvent.subtotal = activity.cartTicket.subtotal;
                // The store id is sent as text; for example, franchise store id 1234 becomes
                // "1234".
                orderAnalyticsEvent.storeId = Integer.toString(activity.store.getFranchiseStoreId());
                orderAnalyticsEvent.items = activity.cartTicket.items;
                orderAnalyticsEvent.currencyCode = PriceFormatter.getCurrency().getCode();
                activity.analyticsTracker.trackOrder(orderAnalyticsEvent);

                // Call activity to display order confirmation screen
                activity.startActivity(new Intent(activity, OrderConfirmationActivity.class)
                        .putExtra("com.alvolio.extra_store", activity.store)
                        .putExtra("com.alvolio.extra_account", activity.account)
                        .putExtra("com.alvolio.extra_cv_order_number", response.CVOrderNumber)
                        .putExtra("com.alvolio.extra_payment_details", activity.paymentToken)
                        .putExtra("com.alvolio.extra_order_date_time", response.OrderDateTime)
                        .putExtra("com.alvolio.delivery", response.Delivery)
                        .putExtra("com.alvolio.extra_service_method", response.ServiceMethod));
            } catch (final Exception e) {
                // The failure is only logged. Place order is not enabled again here, so it stays
                // disabled after a success.
                Timber.d(e);
                Crashlytics.logException(e);
                e.printStackTrace();
            }
        } else {
            // A null response is treated as a verification problem. Place Order is enabled again
            // so the user can retry, and the dialog gets a custom centered, bold, 20sp black
            // title.
            activity.setPlaceOrderEnabled(true);
            TextView title = new TextView(activity);
            title.setText(R.string.payment_error_verification_title);
            title.setPadding(20,25,20,20);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.BLACK);
            title.setTypeface(null, Typeface.BOLD);
            title.setTextSize((float) 20);

            // show() returns the dialog, so its message view can be looked up and centered;
            // requireNonNull throws if no view with android.R.id.message exists. The positive
            // button sends a verification email through SummaryActivity$3$1, and the negative
            // button only closes the dialog.
            Objects.requireNonNull((TextView) new AlertDialog.Builder(activity)
                    .setCustomTitle(title)
                    .setMessage(R.string.payment_error_verification_message)
                    .setNegativeButton(R.string.payment_error_verification_negative, null)
                    .setPositiveButton(R.string.payment_error_verification_positive, new SummaryActivity$3$1(this))
                    .show().findViewById(android.R.id.message)).setGravity(Gravity.CENTER);

        }
    }

    /**
     * This is the callback that is called when there is an error on the API
     * @param e The exception that was thrown
     */
    @Override
    public final void onError(final Throwable e) {
        // Removes the pending toast and enables Place Order again so the user can retry after any
        // failure.
        handler.removeCallbacks(processingRunnable);
        activity.setPlaceOrderEnabled(true);
        // An UnknownHostException only enables the button again. Every other error hides the
        // toolbar and stacks an ORDER_PLACE_FAILURE error fragment over checkout_layout.
        if (!(e instanceof UnknownHostException)) {
            // Display Order Confirmation failed error Fragment
            activity.binding.toolbarLayout.toolbar.setVisibility(View.GONE);

            final Fragment f = ErrorFragment.newInstance(activity.getString(R.string.title_yikes),
                    ErrorType.ORDER_PLACE_FAILURE,
                    activity.getString(R.string.go_back),
                    activity.store._storeInfo);
            // commitAllowingStateLoss lets the error fragment be added even after the activity
            // state was saved, where commit() would throw. The back stack entry lets back remove
            // the fragment, and onBackPressed then shows the toolbar again.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.checkout_layout, f)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public final void onRequestFinished() {
                // onStart of the activity reads this flag to decide whether to reattach
                // ConfirmOrder to its subscriber.
                activity.confirmOrderInFlight = false;
    }
}
