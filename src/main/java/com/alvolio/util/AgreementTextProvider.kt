/*
 * Builds the agreement text shown when creating an account. It picks a formatted string resource
 * by the configured country and fills it with legal-document URLs from remote config. getText and
 * buildAgreementText return the same string. countryInfo and preferences expose the injected
 * country config and preference store. The US gets a resource with four URLs, and every other
 * country gets one with two.
 */
package com.alvolio.util

import app.country.CountryConfig
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import analytics.FirebaseAnalyticsUtil
import com.alvolio.R

/**
 * Each read calls getCountryConfigUrls again, so the US branch fetches the URL set four times.
 */
private val RemoteConfigHelper.countryConfigUrls get() = getCountryConfigUrls()

class AgreementTextProvider(
    private val resourceUtil: ResourceUtil,
    val sharedPreferencesHelper: PreferenceStore,
    private val countryConfig: CountryConfig,
    private val remoteConfigHelper: RemoteConfigHelper,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil
) {
    /** The agreement text under the name the create-account binding reads. */
    fun getText(): String = buildAgreementText()

    val countryInfo: CountryConfig get() = countryConfig
    val preferences: PreferenceStore get() = sharedPreferencesHelper

    fun buildAgreementText(): String {
        // Exact, case-sensitive match, so any other value, including lower-case "us", takes the
        // two-URL branch.
        val isUs = countryConfig.isoCountryCode == "US"

        return if (isUs) {
            // Arguments go in this order: terms of service, privacy policy, California privacy
            // policy, CCPA financial incentive.
            resourceUtil.getFormattedString(
                R.string.cracct_agree_to_terms_android,
                remoteConfigHelper.countryConfigUrls.termsOfService,
                remoteConfigHelper.countryConfigUrls.privacyPolicy,
                remoteConfigHelper.countryConfigUrls.privacyPolicyCalifornia,
                remoteConfigHelper.countryConfigUrls.ccpaFinancialIncentive
            )
        } else {
            resourceUtil.getFormattedString(
                R.string.cracct_agreement_android,
                remoteConfigHelper.countryConfigUrls.termsOfService,
                remoteConfigHelper.countryConfigUrls.privacyPolicy
            )
        }
    }

}
