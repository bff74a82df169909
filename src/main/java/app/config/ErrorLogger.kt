/*
 * Reports exceptions to Crashlytics with the current account attached as custom keys, and passes
 * messages and screen names on to the app logger. reportException reads the account, sets the
 * account keys, records the exception, then flags the device's don't-keep-activities setting. Each
 * of these stages has its own try, and a failure in the Crashlytics stage is logged to Timber and
 * ends the call early. The four instance aliases all forward to reportException.
 */
package app.config

import timber.log.Timber

import android.content.Context
import android.provider.Settings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvolio.util.AccountManager
import com.alvolio.util.AppLogger

/**
 * Error logging utility
 */
class ErrorLogger(private val context: Context, private val accountUtil: javax.inject.Provider<AccountManager>) {
    /**
     * Logs exception to Crashlytics
     */
    fun reportException(e: Exception) {
        // This is read outside both try blocks, so an exception here reaches the caller.
        val account = accountUtil.get().account

        try {
            // log user account linked to Crashlytics message
            if (account != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("Account Guest", account.isGuestUser)
                FirebaseCrashlytics.getInstance().setCustomKey("Account", account.emailAddress)
            } else {
                // A null account still sets the Account key, to the text null.
                FirebaseCrashlytics.getInstance().setCustomKey("Account", "null")
            }

            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (exception: Exception) {
            Timber.w(exception)
            return
        }

        try {
            val alwaysFinishActivites = Settings.System.getInt(context.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0)
            // if Don't keep activities are set to ON:
            if (alwaysFinishActivites != 0) {
                FirebaseCrashlytics.getInstance().setCustomKey("alwaysFinishActivites", "ON")
            }
        } catch (riddle: Exception) {
            Timber.w(riddle)
        }
    }

    fun recordException(e: Exception) = reportException(e)

    fun logNonFatalException(e: Exception) = reportException(e)

    fun logException(e: Exception) = reportException(e)

    fun handle(e: Exception) = reportException(e)

    fun logMessage(message: String?) = Companion.logMessage(message)

    fun logScreenName(screenName: String?) = AppLogger.logScreenName(screenName)

    companion object {
        /**
         * Logs a developer or live message
         */
        fun logMessage(message: String?) {
            // A null message is dropped without logging anything.
            if (message != null) {
                AppLogger.logMessage(message)
            }
        }

        /**
         * Adds the request URL to the Crashlytics log
         */
        @JvmStatic
        fun logRequestUrl(url: String) {
            // No separator is added: a URL of /menu logs as I/RequestURL/menu.
            FirebaseCrashlytics.getInstance().log("I/RequestURL$url")
        }
    }
}
