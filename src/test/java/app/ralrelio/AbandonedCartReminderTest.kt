/*
 * Drives the reminder scheduler returned by the component's buildSettingsManager by passing
 * ON_STOP events for a hand-made lifecycle owner. It then counts the WorkManager jobs tagged with
 * RalreLioPostWorker's class name that are not cancelled. WorkManager is set up once per process
 * with a single-thread executor, and remote config turns the feature on with a 30-minute timer.
 * The first stop comes with an empty cart; the second comes after one item is added to the shared
 * CartState.
 */
package app.ralrelio

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cart.CartState
import testsupport.BackendServices
import com.alvolio.ralrelio.RalreLioPostWorker
import com.alvolio.webservice.json.MenuItem
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Leaving the app with items in the cart schedules the abandoned-cart reminder; an empty cart schedules none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbandonedCartReminderTest {
    private val services = BackendServices()
    private val reminders = services.component.buildSettingsManager()
    /**
     * The owner is bare, with its own registry. onStateChanged is called directly, so the
     * registry's state is never moved.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    init {
        // WorkManager can be initialised only once per process, so an earlier test may already
        // have done it here.
        if (!WorkManager.isInitialized()) {
            val executor = Executors.newSingleThreadExecutor()
            // The work executor and the task executor share the same single thread.
            WorkManager.initialize(services.app, Configuration.Builder().setDefaultProcessName(services.app.packageName).setExecutor(executor).setTaskExecutor(executor).build())
        }
        services.remoteConfig(mapOf("abandon_cart_feature" to true, "abandon_cart_timer_minutes" to 30L))
    }

    @After
    fun stop() = services.stop()

    /** Reminders scheduled and not cancelled, once the main looper and WorkManager's thread have run. */
    private fun scheduled(): Int {
        // Twenty rounds of idling the main looper and sleeping 25 ms give WorkManager's thread
        // about half a second to record a request before counting.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // Cancelled work is left out of the count, so only live reminders are counted.
        return WorkManager.getInstance(services.app).getWorkInfosByTag(RalreLioPostWorker::class.java.name).get()
            .count { it.state != WorkInfo.State.CANCELLED }
    }

    @Test
    fun stoppingWithItemsSchedulesOneReminder() {
        reminders.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        // With an empty cart, a stop schedules nothing.
        assertEquals(0, scheduled())

        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0), 0)
        reminders.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertEquals(1, scheduled())
    }
}
