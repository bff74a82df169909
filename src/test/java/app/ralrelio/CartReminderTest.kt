package app.ralrelio

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.ralrelio.RalreLioPostWorker
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The customer leaves the app at checkout with a pizza in the cart: the app schedules the abandoned-cart reminder. */
@RunWith(RobolectricTestRunner::class)
class CartReminderTest {
    @After
    fun clear() {
        CheckoutScreens.clear()
        clearWork()
    }

    /** WorkManager is one for the JVM: work that other tests left (or this one leaves) is dropped. */
    private fun clearWork() = WorkManager.getInstance(RuntimeEnvironment.getApplication()).run { cancelAllWork().result.get(); pruneWork().result.get() }

    @Test
    fun leavingTheAppWithItemsSchedulesTheReminder() {
        val app = CheckoutScreens.start()
        // What the manifest's startup provider does as the process starts (Robolectric installs no content providers).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        if (!WorkManager.isInitialized()) {
            val executor = Executors.newSingleThreadExecutor()
            WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).setExecutor(executor).setTaskExecutor(executor).build())
        }
        clearWork()
        CheckoutScreens.remoteConfig(mapOf("abandon_cart_feature" to true, "abandon_cart_timer_minutes" to 30L))
        val checkout = CheckoutScreens.checkoutController(app)
        checkout.pause().stop()
        settle()

        val reminders = WorkManager.getInstance(app).getWorkInfosByTag(RalreLioPostWorker::class.java.name).get()
        assertEquals(1, reminders.count { it.state != WorkInfo.State.CANCELLED })
    }
}
