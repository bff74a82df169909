package app.melnolio

import z9.b_2

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class ThreeDS(
    @b_2("ReferenceID") val referenceId: String = "",
    @b_2("AuthenticationTransactionID")
    val authenticationTransactionID: String? = null
)
