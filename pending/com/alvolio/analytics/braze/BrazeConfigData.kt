package com.alvolio.analytics.braze

import androidx.annotation.Keep
import z9.b_2

/**
 * Every field defaults to null, so any key absent from the source stays null rather than failing
 * construction.
 */
@Keep
data class BrazeConfigData(
    @b_2("brazeDevAPIKey-Android") val brazeDevAPIKey: String? = null,
    @b_2("brazeDevSDKEndpoint-Android") val brazeDevSDKEndpoint: String? = null,
    @b_2("brazeQAAPIKey-Android") val brazeQAAPIKey: String? = null,
    @b_2("brazeQASDKEndpoint-Android") val brazeQASDKEndpoint: String? = null,
    @b_2("brazeProdAPIKey-Android") val brazeProdAPIKey: String? = null,
    @b_2("brazeProdSDKEndpoint-Android") val brazeProdSDKEndpoint: String? = null,
    @b_2("brazeSessionTimeout") val brazeSessionTimeout: Int? = null,
    @b_2("split_challenge_screen") val splitChallengeScreen: Boolean? = null,
    @b_2("appEvents") val appEventsList: List<String>? = null
)
