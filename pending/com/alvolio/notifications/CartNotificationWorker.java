/*
 * Posts the abandoned-cart reminder when its scheduled work runs. The constructor stores the
 * notification manager in a static field and, on Android O and later, registers the ice_channel
 * channel. doWork builds an auto-cancelling notification from the input title and text whose tap
 * opens NotificationActivity. It posts it under tag AbandonCartNotificationTag and id 321 unless
 * the App_Closing preference is true. In every case it then clears the shared cartAbandoned flag
 * and reports success.
 */
package com.alvolio.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alvolio.R;

import java.util.Objects;

import abandoncart.AbandonCartState;

import timber.log.Timber;

public class CartNotificationWorker extends Worker {


    /**
     * Static, and reassigned each time a worker is constructed. doWork reads the value its own
     * constructor set.
     */
    public static NotificationManager notificationManager;

    public CartNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel id that already exists does not create a duplicate, so
            // repeating this for each worker keeps a single channel.
            NotificationChannel notificationChannel = new NotificationChannel("ice_channel", "ice_channel", NotificationManager.IMPORTANCE_DEFAULT);
            // Register the notification channel.
            Objects.requireNonNull(notificationManager).createNotificationChannel(notificationChannel);
        }
    }

    @NonNull
    @Override
    public final Result doWork() {
        String title = getInputData().getString("title");
        String text = getInputData().getString("text");
        // This id only reaches the intent extra and the log line. The notification is always
        // posted with 321, the id that cancelNotifications cancels.
        int id = (int) getInputData().getLong("id", 321L);
        Timber.tag("ABANDON_CART").d("sendNotification " + title + id);
        try {
            Intent mNotifyIntent = new Intent(getApplicationContext(), NotificationActivity.class);
            mNotifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mNotifyIntent.putExtra("id", id);
            mNotifyIntent.putExtra("intent_extra_order", true);

            // FLAG_IMMUTABLE is mandatory from Android 12 (S). Earlier versions pass no flags.
            // With request code 0 and no update flag, an existing matching PendingIntent keeps its
            // original extras.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;

            PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mNotifyIntent, flags);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "ice_channel")
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(mPendingIntent)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true);

            boolean isClosingApp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("App_Closing", false);
            Timber.tag("ABANDON_CART").d("App_Closing= %s", isClosingApp);

            // The controller's onStart sets App_Closing to false. When it is true the post is
            // skipped, but the flag below is still cleared.
            if (!isClosingApp) {
                Objects.requireNonNull(notificationManager).notify("AbandonCartNotificationTag", 321, mBuilder.build());
                Timber.tag("ABANDON_CART").d("Notification Notify ID= %s", 321);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after success and failure alike, so isCartAbandoned returns false until something
        // sets the flag again.
        AbandonCartState.getInstance().cartAbandoned = false;

        return Result.success();
    }
}
