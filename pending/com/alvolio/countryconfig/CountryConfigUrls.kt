package com.alvolio.countryconfig

import androidx.annotation.Keep
import z9.b_2

@Keep
data class CountryConfigUrls(
    @field:b_2("feedback") val feedback: String,
    @field:b_2("jobs") val jobs: String,
    @field:b_2("privacy_policy") val privacyPolicy: String,
    @field:b_2("privacy_policy_california") val privacyPolicyCalifornia: String?,
    @field:b_2("terms_of_service") val termsOfService: String,
    @field:b_2("deals") val deals: String? = null,
    @field:b_2("ccpa_financial_incentive") val ccpaFinancialIncentive: String? = null,
    @field:b_2("fbkhlp_faq_url") val fbkhlpFaqUrl: String? = null,
    @field:b_2("fbkhlp_feedback_url") val fbkhlpFeedbackUrl: String? = null,
    @field:b_2("fbkhlp_comments_url") val fbkhlpCommentsUrl: String? = null,
    @field:b_2("website") val website: String? = null,
    @field:b_2("dont_sell_share") val dontSellOrShareUrl: String? = null,
    @field:b_2("nfl_tc") val prizeTermsUrl: String? = null,
    @field:b_2("deals_json") val dealsJsonUrl: String? = null,
    @field:b_2("nutritional_info") val nutritionInfoUrl: String? = null,
    @field:b_2("consumer_health_data") val healthDataUrl: String? = null,
    @field:b_2("us_website") val usWebsite: String? = null,
    @field:b_2("ca_website") val caWebsite: String? = null,
    @field:b_2("mx_website") val mxWebsite: String? = null
)
