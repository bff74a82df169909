package testsupport

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The JVM's default handler for exceptions thrown on background threads (surefire's `listener`).
 * Firebase libraries started by the app throw on their own threads under Robolectric (no binder);
 * Crashlytics records them and ends the process when no default handler stands behind it, which
 * would end the whole test run. They are printed instead.
 */
class UncaughtExceptionLogger : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught on ${thread.name}: $error")
        }
    }
}
