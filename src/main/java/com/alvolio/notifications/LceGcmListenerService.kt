/*
 * Shows a system notification for each Firebase push that Braze does not take, then announces it
 * inside the app with a broadcast. onMessageReceived first hands the message to Braze and stops if
 * Braze took it. Otherwise it reads the data map, picks one of the six images in caesarImageResIds
 * at random as the large icon, and builds an intent back to MainActivity. It then posts the
 * notification on the "order_updates" channel and broadcasts "NotificationReceived". onNewToken
 * creates that channel on Android O and later, so the two methods share only the channel id
 * string.
 */
package com.alvolio.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alvolio.R
import com.alvolio.main.MainActivity
import logging.Logger

class LceGcmListenerService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Returns true when Braze recognized and processed the push; returning early keeps the app
        // from posting its own notification for the same message.
        val isMessageHandledByBraze =
            BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
        if (isMessageHandledByBraze) {
            return
        }

        val data = remoteMessage.data
        // Math.random() is in [0, 1), so the product stays below 6 and truncation gives 0 to 5,
        // always a valid index into the six-entry array; for example 0.97 gives 5.82 and index 5.
        val caesarNumber = (Math.random() * 6).toInt()
        val imageId = caesarImageResIds[caesarNumber]
        val uniqueOrderNumber = data["UniqueOrderNumber"]
        val notificationId = data["NotificationId"]
        val openHomeScreenIntent = Intent(this, MainActivity::class.java)
        openHomeScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Android 12 and later reject a PendingIntent that has no explicit mutability flag, so
        // FLAG_IMMUTABLE is added only on those versions.
        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        // The request code is whole seconds since boot, so pushes arriving in the same second
        // share one PendingIntent slot, which FLAG_UPDATE_CURRENT then refreshes.
        val notificationPendingIntent =
            PendingIntent.getActivity(
                this,
                (SystemClock.elapsedRealtime() / 1000).toInt(),
                openHomeScreenIntent,
                pendingIntentFlags
            )

        val pendingIntent =
            if (notificationId != null && (notificationId == "9" || notificationId == "6")) {
                // Notification ids 9 and 6 get no content intent, so tapping them does not open MainActivity.
                null
            } else {
                notificationPendingIntent
            }

        val bm = BitmapFactory.decodeResource(this.resources, imageId)

        val message =
            data["message"]

        val mgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The id is the current epoch milliseconds cut to an Int, so each push normally gets its
        // own notification rather than replacing the previous one; the text is null when the data
        // has no "message" key.
        mgr.notify(
            System.currentTimeMillis().toInt(),
            NotificationCompat.Builder(this, "order_updates")
                .setSmallIcon(R.drawable.ic_notification).setLargeIcon(bm)
                .setColor(ContextCompat.getColor(this, R.color.lce_orange))
                .setContentTitle(
                    this.getString(R.string.app_name)
                ).setContentText(message).setContentIntent(pendingIntent).setShowWhen(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(System.currentTimeMillis()).setAutoCancel(true).build()
        )

        Logger.log("UNIQUE ORDER NUMBER: %s", uniqueOrderNumber)
        Logger.log("onMessageReceived: %s", message)
        Logger.log("onMessageReceived: %s", data)

        // Lets receivers registered for this action learn that a push arrived; the extra is null
        // when the data carried no NotificationId.
        val broadcastIntent = Intent("NotificationReceived")
        broadcastIntent.putExtra("notificationId", notificationId)
        sendBroadcast(broadcastIntent)
    }

    /**
     * Besides the base token handling, this creates the "order_updates" channel that
     * onMessageReceived posts to; creating a channel that already exists only updates its name and
     * description.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel =
                NotificationChannel(
                    "order_updates",
                    this.getString(R.string.notification_prompt_header_android),
                    importance
                )
            mChannel.description = this.getString(R.string.notification_prompt_text_android)
            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    companion object {
        val caesarImageResIds = intArrayOf(
            R.drawable.boxes_caesar,
            R.drawable.crazybread_caesar,
            R.drawable.eatingddd_caesar,
            R.drawable.eatingslice_caesar,
            R.drawable.openarms_caesar,
            R.drawable.peace_caesar
        )
    }
}
