package androidx.appcompat.app

import app.config.ErrorLogger
import com.alvolio.webservice.ResponseStatus

/**
 * The app's API-call helper (outlined into this package): notes a non-success status in the crash
 * log.
 */
object c {
    @JvmStatic
    fun g(status: ResponseStatus?, errorLogger: ErrorLogger) {
        errorLogger.logMessage("Status ${status?.statusCode} ${status?.messageCode} ${status?.statusDisplay}")
    }
}
