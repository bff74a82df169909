/*
 * Holds per-country feature flags and formats, filled by Gson from JSON. Every field has a
 * default, so a bare `CountryConfig()` is a complete fallback with empty strings, false flags,
 * zero length and no states.
 */
package app.country

data class CountryConfig(
    val currencyCode: String = "",
    val hasDeliveryFeature: Boolean = false,
    val hasGooglePay: Boolean = false,
    val hasTosPpAcceptContinueButton: Boolean = false,
    val hasUpsellWithPriceOnly: Boolean = false,
    val isMetric: Boolean = false,
    val isoCountryCode: String = "",
    val addressSearchCountryCodes: String = "",
    val name: String = "",
    val postalCodeNumeric: Boolean = false,
    val postalCodeLength: Int = 0,
    val hasPaymentDisclaimer: Boolean = false,
    val showNoPromosMessage: Boolean = false,
    val addCardDetails: Boolean = false,
    val states: List<LocaleOption> = emptyList(),
) {

    /**
     * The comparison is exact and case-sensitive, so "ca" does not count.
     */
    fun isCanada(): Boolean = isoCountryCode == "CA"
}
