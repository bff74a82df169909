package com.alvolio.util

import logging.LogTask
import reporting.AnalyticsManager

object AppLogger {

    /**
     * A null response is still logged, as "Null Response". Each entry carries milliseconds since
     * core.startTime and is submitted to the controller's worker.
     */
    fun logResponse(response: String?) {
        response?.let {
            val core = AnalyticsManager.getInstance().core
            val elapsed = System.currentTimeMillis() - core.startTime
            val controller = core.controller
            controller.worker.submit(LogTask(controller, elapsed, it))
        } ?: run {
            val core = AnalyticsManager.getInstance().core
            val elapsed = System.currentTimeMillis() - core.startTime
            val controller = core.controller
            controller.worker.submit(LogTask(controller, elapsed, "Null Response"))
        }
    }

    /**
     * Null is ignored.
     */
    fun logException(e: Throwable?) {
        e?.let { AnalyticsManager.getInstance().recordException(it) }
    }

    fun logMessage(message: String) {
        val core = AnalyticsManager.getInstance().core
        val elapsed = System.currentTimeMillis() - core.startTime
        val controller = core.controller
        controller.worker.submit(LogTask(controller, elapsed, message))
    }

    /**
     * A null screenName is written as "I/ScreenNamenull".
     */
    fun logScreenName(screenName: String?) {
        val manager = AnalyticsManager.getInstance()
        val message = "I/ScreenName$screenName"
        val core = manager.core
        val elapsed = System.currentTimeMillis() - core.startTime
        val controller = core.controller
        controller.worker.submit(LogTask(controller, elapsed, message))
    }
}
