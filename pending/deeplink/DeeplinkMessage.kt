package deeplink

import z9.b_2

/**
 * Both fields default to null, so either may be absent.
 */
data class DeeplinkMessage(
    @b_2("DeepLink")
    val deeplink: String? = null,

    @b_2("Message")
    val message: String? = null
)
