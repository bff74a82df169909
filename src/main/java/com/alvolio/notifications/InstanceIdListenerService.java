/*
 * Creates the "order_updates" notification channel, named and described from string resources,
 * each time the Firebase instance-ID token is refreshed; the version check limits this to Android
 * 8.0 and later, where notification channels exist.
 */
package com.alvolio.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.alvolio.R;

public class InstanceIdListenerService extends FirebaseInstanceIdService {

    @Override
    public final void onTokenRefresh() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("order_updates", getString(R.string.notification_channel_name_order_updates), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.notification_channel_desc_order_updates));
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }
}
