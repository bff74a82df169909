/*
 * Logs the cause of a given throwable, not the throwable itself.
 */
package app.factory

import com.alvolio.util.AppLogger

object ExceptionLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        AppLogger.logException(throwable?.cause)
    }
}
