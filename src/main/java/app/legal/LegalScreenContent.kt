/*
 * Builds the legal screen's entries inside a Compose column, taking each title from resourceUtil
 * and each URL from the remote config helper that LegalViewModel holds. The opt-out, state
 * privacy, health data and financial incentive entries are shown only when isUs is true. The
 * privacy policy, terms of service and licenses entries are shown for every country. Each click
 * handler is a small function object built around the same view model, and it writes an event to
 * that view model rather than opening anything itself.
 */
package app.legal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.factory.LocaleManager
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R

class LegalScreenContent(private val viewModel: LegalViewModel) {

    // Some legal entries are only shown for the US locale
    val isUs get() = LocaleManager.country == "US"
    val resourceUtil = viewModel.resourceUtil
    val firebaseRemoteConfigHelper = viewModel.firebaseRemoteConfigHelper

    /**
     * Declared as an operator extension on ColumnScope, so a caller inside a Column can invoke the
     * instance like a composable. Entries are emitted in the order they are written.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        if (isUs) {
            // The row receives this URL, but a click sends whatever LoadDontSellOrShareUrl
            // computes on its own, so the two fallback literals must stay identical.
            PrivacyChoices(
                url = firebaseRemoteConfigHelper.getCountryConfigUrls().dontSellOrShareUrl
                    ?: "https://privacyportal.onetrust.com/webform/YOUR_WEBFORM_ID/YOUR_FORM_ID",
                headerText = resourceUtil.getContextString(R.string.legal_dont_sell_or_share),
                contentDescription = resourceUtil.getContextString(R.string.legal_ada_opt_out_icon),
                onClick = LoadDontSellOrShareUrl(viewModel)
            )
        }

        // privacyPolicy is passed as is, with no fallback. LoadPrivacyPolicy emits the same value.
        PrivacyPolicy(
            headerText = resourceUtil.getContextString(R.string.legal_privacy_policy),
            url = firebaseRemoteConfigHelper.getCountryConfigUrls().privacyPolicy,
            onClick = LoadPrivacyPolicy(viewModel)
        )

        if (isUs) {
            // This fallback literal is repeated in LoadPrivacyPolicyCalifornia and must match it.
            StatePrivacyPolicy(
                headerText = resourceUtil.getContextString(R.string.legal_privacy_policy_california),
                url = firebaseRemoteConfigHelper.getCountryConfigUrls().privacyPolicyCalifornia
                    ?: "https://pizzeria.example/en-us/MobilePrivacyPolicy/enussl",
                onClick = LoadPrivacyPolicyCalifornia(viewModel)
            )
            // No literal fallback here; the value goes through toStringOrEmpty, as it does in
            // LoadHealthDataUrl.
            ConsumerHealthData(
                headerText = resourceUtil.getContextString(R.string.legal_consumer_health_data_privacy_policy),
                url = firebaseRemoteConfigHelper.getCountryConfigUrls().healthDataUrl.toStringOrEmpty(),
                onClick = LoadHealthDataUrl(viewModel)
            )
        }

        TermsOfService(
            headerText = resourceUtil.getContextString(R.string.legal_terms_of_service),
            url = firebaseRemoteConfigHelper.getCountryConfigUrls().termsOfService,
            onClick = LoadTermsOfService(viewModel)
        )

        if (isUs) {
            // This fallback is duplicated in LoadCcpaFinancialIncentive.
            FinancialIncentive(
                headerText = resourceUtil.getContextString(R.string.legal_ccpa_financial_incentive_notice),
                url = firebaseRemoteConfigHelper.getCountryConfigUrls().ccpaFinancialIncentive
                    ?: "https://information.pizzeria.example/en-us/ccpa-financial-incentive",
                onClick = LoadCcpaFinancialIncentive(viewModel)
            )
        }

        // This entry has no URL. Its click goes through licensesEvent instead of urlEvent.
        OpenSourceLicenses(
            headerText = resourceUtil.getContextString(R.string.legal_open_source_licenses),
            onClick = ShowOpenSourceLicenses(viewModel)
        )
    }
}
