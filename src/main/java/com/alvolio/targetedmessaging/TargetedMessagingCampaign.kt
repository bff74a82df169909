/*
 * Holds one campaign's name, start and end strings, and a centre point with radius, all nullable.
 */
package com.alvolio.targetedmessaging

import androidx.annotation.Keep

@Keep
data class TargetedMessagingCampaign(
    val startDate: String?,
    val endDate: String?,
    val latitude: Double?,
    val longitude: Double?,
    val radius: Long?,
    val campaignName: String?,
)
