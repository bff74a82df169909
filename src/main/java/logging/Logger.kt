/*
 * Every call here ends in Timber, and each alias maps to one of its debug, info, warn or error
 * levels. The vararg arguments are handed on to Timber's printf-style formatting. Tagged loggers
 * re-apply their tag on every call. The String extension at the end builds a Tagged logger from
 * the receiver.
 */
package logging

import timber.log.Timber

/**
 * The app's log facade. Messages go to Timber (printf-style arguments as in Timber); [tag] and its
 * synonyms give a [Tagged] logger whose calls carry that tag.
 */
object Logger {

    /** Same object, for callers that reach the logger through an instance. */
    @JvmStatic
    val instance: Logger
        get() = this

    /**
     * Each of the three makes a new Tagged on every call and caches nothing, so the same tag gives
     * separate but equivalent loggers.
     */
    @JvmStatic fun tag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun forTag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun withTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun log(t: Throwable) = Timber.d(t)
    @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun d(t: Throwable) = Timber.d(t)
    @JvmStatic fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)
    /**
     * The message comes first here, but it is passed second to match Timber's (Throwable, String)
     * order.
     */
    @JvmStatic fun warning(message: String?, t: Throwable?) = Timber.w(t, message)
    @JvmStatic fun logDebug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    /**
     * This logs at info level rather than debug, and it takes no format arguments.
     */
    @JvmStatic fun logMessage(message: String?) = Timber.i(message)
    @JvmStatic fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun e(t: Throwable) = Timber.e(t)
    @JvmStatic fun e(t: Throwable, message: String?) = Timber.e(t, message)
    @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun error(t: Throwable) = Timber.e(t)
    @JvmStatic fun error(t: Throwable, message: String?) = Timber.e(t, message)
    @JvmStatic fun logError(message: String?) = Timber.e(message)
    @JvmStatic fun logError(t: Throwable) = Timber.e(t)
    @JvmStatic fun logError(t: Throwable, message: String?) = Timber.e(t, message)
    /**
     * The Throwable-only aliases from here down log at error level, except reportWarning, which
     * logs at warn; log(t) and d(t) above log at debug.
     */
    @JvmStatic fun exception(t: Throwable) = Timber.e(t)
    @JvmStatic fun logException(t: Throwable) = Timber.e(t)
    @JvmStatic fun logExceptionWithMessage(t: Throwable, message: String?) = Timber.e(t, message)
    @JvmStatic fun logThrowable(t: Throwable) = Timber.e(t)
    @JvmStatic fun logFailure(t: Throwable) = Timber.e(t)
    @JvmStatic fun reportException(t: Throwable) = Timber.e(t)
    @JvmStatic fun reportWarning(t: Throwable) = Timber.w(t)

    /** A logger bound to one tag. */
    class Tagged(private val tag: String) {
        // Timber.tag sets the tag for the next log call only, so every method calls tree() again
        // instead of keeping the tree in a field.
        private fun tree(): Timber.Tree = Timber.tag(tag)

        fun log(message: String?, vararg args: Any?) = tree().d(message, *args)
        fun d(message: String?, vararg args: Any?) = tree().d(message, *args)
        fun debug(message: String?, vararg args: Any?) = tree().d(message, *args)
        fun logDebug(message: String?, vararg args: Any?) = tree().d(message, *args)
        fun e(t: Throwable) = tree().e(t)
        fun error(t: Throwable) = tree().e(t)
        fun error(message: String?, vararg args: Any?) = tree().e(message, *args)
        fun exception(t: Throwable) = tree().e(t)
        fun logError(message: String?) = tree().e(message)
        fun logException(t: Throwable) = tree().e(t)
        // This is the only info-level method of Tagged, and Tagged has no warn method.
        fun info(message: String?, vararg args: Any?) = tree().i(message, *args)
    }
}

/**
 * For example, "net".withTag() gives the same result as Logger.withTag("net").
 */
fun String.withTag(): Logger.Tagged = Logger.withTag(this)
