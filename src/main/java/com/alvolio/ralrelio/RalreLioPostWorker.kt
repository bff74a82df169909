package com.alvolio.ralrelio

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * Posts the abandoned-cart reminder: hands its input on to [RalreLioShowWorker], delayed by the
 * "time_interval_key" seconds, so the notification shows that long after the app was left. The
 * delayed request is cancelled with the rest of the app's work when the app comes back.
 */
class RalreLioPostWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val delaySeconds = inputData.getLong(TIME_INTERVAL_KEY, 0L)
        val request = OneTimeWorkRequest.Builder(RalreLioShowWorker::class.java)
            .setInputData(inputData)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(applicationContext).enqueue(request)
        return Result.success()
    }

    companion object {
        const val TIME_INTERVAL_KEY = "time_interval_key"
    }
}
