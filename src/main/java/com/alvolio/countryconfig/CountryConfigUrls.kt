/*
 * Holds one country's set of link URLs as read from JSON with Gson, with each property bound to
 * its JSON key through @SerializedName on the backing field. Four properties are typed non-null,
 * and privacyPolicyCalifornia is nullable with no default, while every later property is nullable
 * and defaults to null.
 */
package com.alvolio.countryconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryConfigUrls(
    @field:SerializedName("feedback") val feedback: String,
    @field:SerializedName("jobs") val jobs: String,
    @field:SerializedName("privacy_policy") val privacyPolicy: String,
    @field:SerializedName("privacy_policy_california") val privacyPolicyCalifornia: String?,
    @field:SerializedName("terms_of_service") val termsOfService: String,
    @field:SerializedName("deals") val deals: String? = null,
    @field:SerializedName("ccpa_financial_incentive") val ccpaFinancialIncentive: String? = null,
    @field:SerializedName("fbkhlp_faq_url") val fbkhlpFaqUrl: String? = null,
    @field:SerializedName("fbkhlp_feedback_url") val fbkhlpFeedbackUrl: String? = null,
    @field:SerializedName("fbkhlp_comments_url") val fbkhlpCommentsUrl: String? = null,
    @field:SerializedName("website") val website: String? = null,
    @field:SerializedName("dont_sell_share") val dontSellOrShareUrl: String? = null,
    @field:SerializedName("nfl_tc") val prizeTermsUrl: String? = null,
    @field:SerializedName("deals_json") val dealsJsonUrl: String? = null,
    @field:SerializedName("nutritional_info") val nutritionInfoUrl: String? = null,
    @field:SerializedName("consumer_health_data") val healthDataUrl: String? = null,
    @field:SerializedName("us_website") val usWebsite: String? = null,
    @field:SerializedName("ca_website") val caWebsite: String? = null,
    @field:SerializedName("mx_website") val mxWebsite: String? = null
)
