/*
 * Posts one local notification from a WorkManager job. doWork reads the target activity class
 * name, the text and the channel settings from its input data. It builds a notification that opens
 * that activity, then posts it on a channel created from those inputs. Any exception is logged and
 * ends the work as Result.failure, with no retry. Every post uses the same fixed notification ID
 * and request code, so a new post replaces the previous one.
 */
package com.alvolio.ralrelio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.alvolio.R
import app.ralrelio.NotificationPriority
import logging.Logger

class RalreLioShowWorker(val context: Context, workerParams: WorkerParameters) :
  CoroutineWorker(context, workerParams) {

  override suspend fun doWork(): Result {
    return try {
      val className = inputData.getString(CLASS_NAME_KEY)
      val title = inputData.getString(TITLE_KEY)
      val desc = inputData.getString(DESC_KEY)
      // The !! makes a missing channel id or channel name throw, and the catch turns that into
      // failure. Title and desc may be absent.
      val channelId = inputData.getString(NOTIFICATION_CHANNEL_ID_KEY)!!
      val channelName = inputData.getString(NOTIFICATION_CHANNEL_NAME_KEY)!!
      // A missing importance falls back to the level of NotificationPriority.DEFAULT, and a
      // missing badge flag falls back to true.
      val importanceLevel = inputData.getInt(
        NOTIFICATION_IMPORTANCE_LEVEL_KEY,
        NotificationPriority.DEFAULT.level,
      )
      val showBadge = inputData.getBoolean(
        NOTIFICATION_SHOW_BADGE_KEY,
        true,
      )

      // className is forced non-null here, so a missing class name also fails the work before
      // anything is posted.
      val notification: Notification = buildNotification(
        context = context,
        className = className!!,
        title = title,
        desc = desc,
      )
      showNotification(
        context = context,
        notification = notification,
        notificationChannelId = channelId,
        notificationChannelName = channelName,
        notificationImportanceLevel = importanceLevel,
        showBadge = showBadge,
      )

      Result.success()
    } catch (e: Exception) {
      // This covers the forced-null reads above as well, so bad input data ends the work as
      // failed, never as retry.
      Logger.tag(TAG).error(e)
      Result.failure()
    }
  }

  companion object {
    private const val TAG = "AbandonCart"
    /**
     * Used both as the notify id and as the PendingIntent request code.
     */
    private const val NOTIFICATION_ID = 2211

    // Passed in by InputData
    const val CLASS_NAME_KEY = "class_name_key"
    const val TITLE_KEY = "title_key"
    const val DESC_KEY = "desc_key"
    const val NOTIFICATION_CHANNEL_ID_KEY = "notification_channel_id_key"
    const val NOTIFICATION_CHANNEL_NAME_KEY = "notification_channel_name_key"
    const val NOTIFICATION_IMPORTANCE_LEVEL_KEY = "notification_importance_level_key"
    const val NOTIFICATION_SHOW_BADGE_KEY = "notification_show_badge_key"

    fun showNotification(
      context: Context,
      notification: Notification,
      notificationChannelId: String,
      notificationChannelName: String,
      notificationImportanceLevel: Int,
      showBadge: Boolean,
    ) {
      val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      // Notification channels exist only from API 26, so below that the importance and badge
      // inputs go unused.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The LOW, DEFAULT and HIGH levels map to the matching compat importance.
        val importance: Int = if (notificationImportanceLevel == NotificationPriority.LOW.level) {
          NotificationManagerCompat.IMPORTANCE_LOW
        } else if (notificationImportanceLevel == NotificationPriority.DEFAULT.level) {
          NotificationManagerCompat.IMPORTANCE_DEFAULT
        } else if (notificationImportanceLevel == NotificationPriority.HIGH.level) {
          NotificationManagerCompat.IMPORTANCE_HIGH
        } else {
          // Always show it on screen if the priority is not in this list of 3
          NotificationManagerCompat.IMPORTANCE_HIGH
        }

        // The user-visible name of the channel.
        val channel = NotificationChannel(
          notificationChannelId,
          notificationChannelName,
          importance,
        ).apply {
          setShowBadge(showBadge)
          setAllowBubbles(true)
        }
        notificationManager.createNotificationChannel(channel)
      }
      // buildNotification sets the channel from R.string.default_notification_channel_id. On API
      // 26 and later, the notification is rebuilt so it posts on the channel just created from the
      // inputs instead.
      val posted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Notification.Builder.recoverBuilder(context, notification)
          .setChannelId(notificationChannelId)
          .build()
      } else {
        notification
      }
      notificationManager.notify(NOTIFICATION_ID, posted)
    }

    fun buildNotification(
      context: Context,
      className: String,
      title: String?,
      desc: String?,
    ): Notification {
      // This is an explicit intent to className inside this app's package. FLAG_ACTIVITY_CLEAR_TOP
      // reuses an existing instance by clearing the activities above it.
      val notifyIntent: Intent = Intent(Intent.ACTION_MAIN).apply {
        setComponent(
          ComponentName(
            // com.example.package - The base application package
            context.packageName,
            className,
          ),
        )
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      }
      // From API 31 a PendingIntent must declare its mutability, so IMMUTABLE is added there.
      // ONE_SHOT lets the intent fire only once.
      val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
      } else {
        PendingIntent.FLAG_ONE_SHOT
      }

      val notifyPendingIntent = PendingIntent.getActivity(
        context,
        NOTIFICATION_ID,
        notifyIntent,
        pendingIntentFlag,
      )
      val channelId = context.getString(R.string.default_notification_channel_id)
      // Setup notification sound
      val soundUri = RingtoneManager.getDefaultUri(
        RingtoneManager.TYPE_NOTIFICATION,
      )

      val image = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.full_color_caesar,
      )
      // A null or blank title becomes an empty string. desc is passed unchanged to both the
      // content text and the expanded BigTextStyle text.
      return NotificationCompat.Builder(
        context,
        channelId,
      )
        .setSmallIcon(R.drawable.caesar_white) // Use the notification icon
        .setDefaults(
          NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS,
        )
        .setContentTitle(
          if (title == null || title.isBlank()) {
            ""
          } else {
            title
          },
        ) // The title of the notification
        .setContentText(desc) // The body text of the notification
        .setAutoCancel(true) // Clear the notification when the user taps on it
        .setLargeIcon(image)
        .setSound(soundUri) // Add the sound to the notification
        .setContentIntent(notifyPendingIntent) // Set the intent to launch when the user taps on the notification
        .setVibrate(listOf(1L, 2L, 3L).toLongArray())
        .setStyle(
          NotificationCompat.BigTextStyle()
            .bigText(desc),
        )
        .setPriority(5)
        .build()
    }
  }
}
