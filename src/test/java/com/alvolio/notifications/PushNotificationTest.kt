/*
 * Feeds RemoteMessage payloads to a freshly created LceGcmListenerService and inspects what
 * NotificationManager recorded through its shadow. Every push carries the same order number, and
 * only NotificationId and message vary. The tests check the posted text, whether a content intent
 * exists and which activity it opens. The last test starts home and checks the id the order
 * repository keeps.
 */
package com.alvolio.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.alvolio.LceApplication
import com.alvolio.main.Home
import com.alvolio.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Order-status pushes (job 34): the messaging service posts them, and the home start registers the push token on the server. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication() as LceApplication
    /**
     * A getter, so each read fetches the list of notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * A new service is created for each push, so nothing held by one service instance carries over
     * to the next message.
     */
    private fun push(notificationId: String, message: String) =
        Robolectric.buildService(LceGcmListenerService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("orders@fcm").addData("UniqueOrderNumber", "1042").addData("NotificationId", notificationId)
                .addData("message", message).build()
        )

    @Test
    fun orderPushPostsANotificationThatOpensHome() {
        push("2", "Your order is in the oven")
        val posted = notifications.single()
        assertEquals("Your order is in the oven", posted.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the Intent that the PendingIntent wraps, read back through Robolectric's
        // shadow.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun pushesNineAndSixOpenNothing() {
        push("9", "Order ready")
        push("6", "Order delivered")
        // Both pushes still post, so ids 9 and 6 differ from 2 only in carrying no content intent.
        assertEquals(2, notifications.size)
        notifications.forEach { assertNull(it.contentIntent) }
    }

    @Test
    fun homeStartRegistersThePushTokenOnTheServer() {
        // The token that Firebase messaging hands the application as it starts.
        app.pendingRedirect = "fcm-token-1"
        val home = Home.start { putBoolean("pref_notification_prompt_shown", true) }
        Home.settle()
        // The server's registration id is what the app keeps for its order updates.
        assertTrue(home.mainViewModel.orderRepository.storeNumber.orEmpty().startsWith("reg-"))
    }
}
