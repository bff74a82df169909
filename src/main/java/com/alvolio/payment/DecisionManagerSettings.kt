/*
 * Holds a sendToCybersource flag, off by default, plus orgId and fpServerUrl, both null by
 * default.
 */
package com.alvolio.payment

import androidx.annotation.Keep

@Keep
data class DecisionManagerSettings(
    val sendToCybersource: Boolean = false,
    val orgId: String? = null,
    val fpServerUrl: String? = null,
)
