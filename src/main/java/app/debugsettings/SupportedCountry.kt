/*
 * Holds one country entry; data-class equality also compares clickAction by reference.
 */
package app.debugsettings

data class SupportedCountry(val flagResInt: Int, val countryName: String, val webUrl: String, val clickAction: () -> Unit)
