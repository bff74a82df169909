/*
 * Initialises Sentry against the application context with an Android logger, copying the DSN,
 * environment and debug flag from the given SentryConfig into the SDK options.
 */
package app.launch

import com.alvolio.startup.StartUpActivity
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid

class SentryInit(private val activity: StartUpActivity): (SentryConfig) -> Unit {
    override fun invoke(config: SentryConfig) {
        SentryAndroid.init(activity.applicationContext, AndroidLogger()) { options ->
            options.dsn = config.dsn
            options.environment = config.environment
            options.isDebug = config.isDebug
        }
    }
}
