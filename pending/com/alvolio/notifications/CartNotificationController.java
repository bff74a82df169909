/*
 * Watches screen lifecycles to manage an abandoned-cart reminder. onStart, onResume, onPause and
 * onDestroy each cancel all pending work and any posted reminder through cancelNotifications. A
 * static counter shared by all instances tracks how many observed screens are started. When onStop
 * brings it to zero and isCartAbandoned reports a flagged cart with items, a reminder is scheduled
 * 15 minutes ahead through the injected scheduler. The order confirmation screen instead cancels
 * and resets the shared state.
 */
package com.alvolio.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.alvolio.R;
import com.alvolio.confirmorder.OrderConfirmationActivity;

import java.util.Calendar;

import javax.inject.Inject;

import util.StringResolver;

import abandoncart.AbandonCartState;
import abandoncart.AbandonCartScheduler;

import cart.Cart;

import timber.log.Timber;

public class CartNotificationController implements DefaultLifecycleObserver {

    /**
     * message is a format string with one %s, which parameter fills.
     */
    public static void logEvent(String message, String parameter) {
        Timber.tag("ABANDON_CART").d(message, parameter);
    }

    @Inject
    public AbandonCartScheduler abandonCartScheduler;

    @Inject
    public StringResolver stringResolver;

    @Inject
    public Context context;

    /**
     * Starts as the shared singleton instance. The null checks below may reassign it.
     */
    public AbandonCartState abandonCartState = AbandonCartState.getInstance();

    /** Number of observed screens currently started, across all controller instances. */
    private static int startedCount = 0;

    /** abandonCartState under the name the store menu screen reads. */
    public AbandonCartState getCartNotificationModel() {
        return abandonCartState;
    }

    @Inject
    public CartNotificationController() {
    }

    /**
     * Returns true only when the shared cartAbandoned flag is set and Cart.itemCount is above
     * zero. As a side step it fills a missing config from Cart.current. Any exception is logged
     * and treated as false.
     */
    public final boolean isCartAbandoned() {
        try {
            if (abandonCartState.cartAbandoned) {
                if (abandonCartState == null) {
                    abandonCartState = AbandonCartState.getInstance();
                }
                if (abandonCartState.config == null)
                    abandonCartState.config = Cart.current;
                // With cartAbandoned true and itemCount 0 the result is false, so an emptied cart
                // never leads to a reminder.
                if (Cart.itemCount > 0) {

                    return true;
                } else {

                    return false;
                }
            } else {

                return false;
            }

        } catch (Exception e) {
            Timber.tag("ABANDON_CART").e(e);
        }

        return false;
    }

    /**
     * Uses the scheduler's own context. cancelAllWork already cancels every unfinished work
     * request of the app, not only the reminder. pruneWork then drops finished work records, and
     * the tag and id cancels target the reminder again.
     */
    public final void cancelNotifications() {
        AbandonCartScheduler scheduler = abandonCartScheduler;
        Context schedulerContext = scheduler.context;
        try {
            WorkManager workManager = WorkManager.getInstance(schedulerContext);
            workManager.cancelAllWork();
            workManager.pruneWork();
            workManager.cancelAllWorkByTag("ABANDON_CART");
            Timber.tag("ABANDON_CART").d("cancelAllWorkByTag %s", "ABANDON_CART");
            // workRequest may be null, so cancelling by id only happens when one is present.
            WorkRequest workRequest = scheduler.workRequest;
            if (workRequest != null) {
                workManager.cancelWorkById(workRequest.getId());
                Timber.tag("ABANDON_CART").d("cancelWorkById %s", scheduler.workRequest.getId());
            }
            // The notification manager is fetched again on every call and stored on the scheduler.
            scheduler.notificationManager = (NotificationManager) schedulerContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (scheduler.notificationManager != null) {
                Timber.tag("ABANDON_CART").d("Notification Canceled %s", 321);
                // Both the untagged and the tagged form of id 321 are cancelled, because
                // cancel(id) alone does not match a notification posted with a tag, and the worker
                // posts with the tag AbandonCartNotificationTag.
                scheduler.notificationManager.cancel(321);
                scheduler.notificationManager.cancel("AbandonCartNotificationTag", 321);
            } else {
                Timber.tag("ABANDON_CART").d("notificationManager is null");
            }
        } catch (Exception e) {
            Timber.tag("ABANDON_CART").e(e);
        }
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        logEvent("onCreate %s", owner.getClass().getName());

        // Only the order confirmation screen acts here. Creating any other screen is just logged.
        if (owner instanceof OrderConfirmationActivity) {
            cancelNotifications();
            // Reset the abandon cart state on the order confirmation screen
            abandonCartState.config = Cart.current;
            abandonCartState.notificationTapped = false;
        }
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        logEvent("onDestroy %s", owner.getClass().getName());

        cancelNotifications();
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        logEvent("onPause %s", owner.getClass().getName());

        cancelNotifications();
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        logEvent("onResume %s", owner.getClass().getName());

        cancelNotifications();
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        logEvent("onStart %s", owner.getClass().getName());
        startedCount++;

        // commit writes App_Closing synchronously. The worker skips posting when this flag reads
        // true.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("App_Closing", false).commit();
        cancelNotifications();
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        logEvent("onStop %s", owner.getClass().getName());
        // When screen A opens screen B, B's onStart runs before A's onStop, so the count goes 1,
        // 2, 1 and no reminder is scheduled while B is visible.
        startedCount--;

        // Leaving the confirmation screen never schedules a reminder, because it returns before
        // the counter check.
        if (owner instanceof OrderConfirmationActivity) {
            cancelNotifications();
            return;
        }

        // Another screen is still started, so the app remains in the foreground.
        if (startedCount > 0) {
            return;
        }

        if (isCartAbandoned()) {
            Timber.tag("ABANDON_CART").d("onStop sendCartNotification");

            Timber.tag("ABANDON_CART").d("sendCartNotification ");
            // Clears the flag that NotificationActivity sets to true, before a new reminder is
            // scheduled.
            abandonCartState.notificationTapped = false;

            try {
                if (abandonCartState == null) {
                    abandonCartState = AbandonCartState.getInstance();
                }
                if (abandonCartState.config == null)
                    abandonCartState.config = Cart.current;
                if (Cart.itemCount > 0) {

                    if (isCartAbandoned()) {
                        String title = stringResolver.getString(R.string.error_abandoned_order_notification);
                        String text = stringResolver.getString(R.string.error_abandoned_order_prompt_android);

                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MINUTE, 15);
                        // 15 minutes are added to the calendar, and the current time is read again
                        // afterwards. The delay is therefore 900000 ms minus the few ms between
                        // the two reads, for example 899999.
                        Long delay = (calendar.getTimeInMillis()) - System.currentTimeMillis();

                        // CartNotificationWorker reads title and text back under these same keys.
                        Data inputData = new Data.Builder()
                                .putString("title", title)
                                .putString("text", text)
                                .putInt("id", 321)
                                .build();

                        abandonCartScheduler.schedule(delay, inputData);

                        logEvent("Notification scheduled %s", "Abandon_Cart_Notification_Work_Tag");
                        logEvent("isAbandonCartNotificationTriggered = true %s", Long.toString(delay));
                    }
                }
            } catch (Exception e) {
                // If scheduling fails, all work and notifications are cancelled, so no partly
                // scheduled reminder remains.
                cancelNotifications();
                Timber.tag("ABANDON_CART").e(e);
            }
        }
    }
}
