/*
 * Enqueues the post worker with an interval and a title, then polls WorkManager until work tagged
 * with the show worker's class name appears. It checks that this work waits, still enqueued, with
 * the interval as its delay. WorkManager is initialised once per process, with one executor for
 * both work and internal tasks.
 */
package com.alvolio.ralrelio

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The abandoned-cart reminder posted when the app is left: shown after the cart's timer, not at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RalreLioPostWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theReminderIsShownAfterTheTimerItWasPostedWith() {
        // WorkManager is a process-wide singleton, and initialize throws if it is already
        // initialised, so a run that set it up earlier reuses it.
        if (!WorkManager.isInitialized()) {
            // A single thread runs both the workers and WorkManager's bookkeeping, so they run one
            // after another, off the test thread.
            val executor = Executors.newSingleThreadExecutor()
            // Named, since Robolectric leaves the application's process name unset once the manifest carries meta-data.
            WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).setExecutor(executor).setTaskExecutor(executor).build())
        }
        val workManager = WorkManager.getInstance(context)
        // The interval 1800 is expected back as 1_800_000 ms, so the worker reads it as seconds
        // and multiplies by 1000.
        val input = Data.Builder().putLong(RalreLioPostWorker.TIME_INTERVAL_KEY, 1800).putString("title_key", "Your cart is waiting").build()
        workManager.enqueue(OneTimeWorkRequest.Builder(RalreLioPostWorker::class.java).setInputData(input).build())

        var shown = emptyList<WorkInfo>()
        // The show work is enqueued from the executor thread, so the test polls up to 200 times,
        // 25 ms apart, and idles the main looper each round in case posting passes through it.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = workManager.getWorkInfosByTag(RalreLioShowWorker::class.java.name).get()
            if (shown.isNotEmpty()) break
            Thread.sleep(25)
        }
        assertEquals(1, shown.size)
        // ENQUEUED rather than RUNNING or SUCCEEDED, since the 30-minute initial delay keeps it
        // waiting.
        assertEquals(WorkInfo.State.ENQUEUED, shown[0].state)
        assertEquals(1_800_000L, shown[0].initialDelayMillis)
    }
}
