/*
 * Settings for Sentry start-up with production defaults; toString prints every field under the
 * label SetupSentryLogging.
 */
package app.launch

data class SentryConfig(
        val dsn: String = "https://examplePublicKey@o0.ingest.sentry.io/0",
        val environment: String = "production",
        val isDebug: Boolean = false
) {
    override fun toString(): String =
            "SetupSentryLogging(dsn=$dsn, environment=$environment, isDebug=$isDebug)"
}
