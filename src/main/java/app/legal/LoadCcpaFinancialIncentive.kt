/*
 * Click handler for the financial incentive entry. It posts the configured URL, or a fixed
 * fallback when that value is null, to urlEvent.
 */
package app.legal

import com.alvolio.util.ConsumableEvent

class LoadCcpaFinancialIncentive(
    private val viewModel: LegalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.urlEvent.value =
            ConsumableEvent(
                viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().ccpaFinancialIncentive
                    ?: "https://information.pizzeria.example/en-us/ccpa-financial-incentive"
            )
    }
}
