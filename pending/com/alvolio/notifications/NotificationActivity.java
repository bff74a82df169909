/*
 * Handles a tap on the abandoned-cart reminder without showing any screen of its own. If it is the
 * root of its task it starts the main screen, then it marks the shared state as tapped, records an
 * analytics event and a preference flag, and finishes at once.
 */
package com.alvolio.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.alvolio.main.MainActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import analytics.AnalyticsTracker;

public class NotificationActivity extends Activity {

    @Inject
    public CartNotificationController cartNotificationController;

    @Inject
    public AnalyticsTracker analyticsTracker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the injected controller and tracker are used below.
        AndroidInjection.inject(this);

        // Tapping the notification resumes or restarts the App
        if (isTaskRoot()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Mark the abandon cart notification as tapped
        cartNotificationController.abandonCartState.notificationTapped = true;
        // track event
        analyticsTracker.trackEvent("abandoned_cart_notification_tapped");

        // apply writes this flag asynchronously, unlike the commit used for App_Closing.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("AbandonCartClicked", true).apply();

        finish();
    }
}
