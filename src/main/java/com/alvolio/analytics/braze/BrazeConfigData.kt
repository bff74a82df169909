/*
 * Gson-mapped Braze settings: Android API keys and SDK endpoints for dev, QA and prod, a session
 * timeout, a split challenge-screen flag and app event names, each null when absent.
 */
package com.alvolio.analytics.braze

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing this class, so Gson can still construct it by reflection.
 */
@Keep
data class BrazeConfigData(
    @SerializedName("brazeDevAPIKey-Android") val brazeDevAPIKey: String? = null,
    @SerializedName("brazeDevSDKEndpoint-Android") val brazeDevSDKEndpoint: String? = null,
    @SerializedName("brazeQAAPIKey-Android") val brazeQAAPIKey: String? = null,
    @SerializedName("brazeQASDKEndpoint-Android") val brazeQASDKEndpoint: String? = null,
    @SerializedName("brazeProdAPIKey-Android") val brazeProdAPIKey: String? = null,
    @SerializedName("brazeProdSDKEndpoint-Android") val brazeProdSDKEndpoint: String? = null,
    @SerializedName("brazeSessionTimeout") val brazeSessionTimeout: Int? = null,
    @SerializedName("split_challenge_screen") val splitChallengeScreen: Boolean? = null,
    @SerializedName("appEvents") val appEventsList: List<String>? = null
)
