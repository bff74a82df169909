/*
 * Posts two reminders through showNotification on one channel, then checks through Robolectric's
 * NotificationManager shadow what stays posted. Only the later reminder should remain, its content
 * intent should target the order flow activity, and its channel should have high importance.
 */
package com.alvolio.ralrelio

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.ralrelio.NotificationPriority
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RalreLioShowWorkerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!

    /**
     * Both reminders go through this helper and differ only in title, so the check that one
     * notification remains rests on both being posted under the same id.
     */
    private fun remind(title: String) = RalreLioShowWorker.showNotification(
        context,
        RalreLioShowWorker.buildNotification(context, "com.alvolio.navigation.OrderFlowActivity", title, "Finish your order"),
        "abandon-cart-channel-id",
        "Abandoned Cart Reminder",
        NotificationPriority.HIGH.level,
        true,
    )

    @Test
    fun abandonedCartReminderOpensTheOrderFlowAndReplacesTheLastOne() {
        remind("Your cart is waiting")
        remind("Still hungry?")

        // One reminder at a time: the second replaces the first.
        val posted = shadowOf(notificationManager).allNotifications
        // Two calls leave one notification, so the second replaced the first rather than being
        // added beside it.
        assertEquals(1, posted.size)
        assertEquals("Still hungry?", posted[0].extras.getString(Notification.EXTRA_TITLE))
        // The shadow's savedIntent is the intent the PendingIntent wraps, which is the one
        // launched when the reminder is tapped.
        val opens = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals("com.alvolio.navigation.OrderFlowActivity", opens.component?.className)
        // The channel is looked up by the id passed to showNotification, and its importance must
        // be high after NotificationPriority.HIGH's level was passed.
        assertEquals(
            NotificationManager.IMPORTANCE_HIGH,
            notificationManager.getNotificationChannel("abandon-cart-channel-id").importance,
        )
    }
}
