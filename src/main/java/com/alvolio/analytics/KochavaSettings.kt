/*
 * Holds per-environment Kochava GUIDs, each nullable and defaulting to empty.
 */
package com.alvolio.analytics

import androidx.annotation.Keep

@Keep
data class KochavaSettings(
    val kochavaDevGuid: String? = "",
    val kochavaQaGuid: String? = "",
    val kochavaProdGuid: String? = ""
)
