/*
 * Builds query-parameter maps for Azure Maps searches, sends them through AzureMapService, and
 * returns the parsed body, or null when the call is unsuccessful. Postal-code lookups are limited
 * to the one ISO country code in countryConfig. Free-text autocomplete turns on typeahead and uses
 * the configured country set. It narrows the index set only when the current order is a delivery.
 */
package com.alvolio.webservice.azuremaps

import app.country.CountryConfig
import app.order.OrderRepository

class AzureRepository(
    private val azureMapService: AzureMapService,
    private val orderRepository: OrderRepository,
    private val countryConfig: CountryConfig,
) {
    /**
     * Limits results to postal-code areas in the single country from countryConfig.isoCountryCode,
     * keyed by the given postal code.
     */
    private fun createPostalCodeQueryParams(postalCode: String): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("subscription-key", "YOUR_AZURE_MAPS_SUBSCRIPTION_KEY")
            put("api-version", "1.0")
            put("countryCode", countryConfig.isoCountryCode)
            put("entityType", "PostalCodeArea")
            put("postalCode", postalCode)
        }
    }

    private fun createQueryParams(query: String): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("query", query)
            put("subscription-key", "YOUR_AZURE_MAPS_SUBSCRIPTION_KEY")
            put("api-version", "1.0")
            put("typeahead", "true")
            put("countrySet", countryConfig.addressSearchCountryCodes)
            // This is checked each time a map is built, so the index set follows the current order
            // mode; for non-delivery orders the idxSet key is left out entirely.
            if (orderRepository.isDelivery()) {
                put("idxSet", "Addr,PAD,POI")
            }
        }
    }

    suspend fun getAddressFromPostalCode(postalCode: String): AzureMapsResponse? {
        val queryParams = createPostalCodeQueryParams(postalCode)
        val response = azureMapService.getZipSearchResults(queryParams)
        // A non-2xx response and a successful response with no body both come back as null, so
        // callers cannot tell them apart.
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    suspend fun getAutocompleteAddress(query: String): AzureMapsResponse? {
        val queryParams = createQueryParams(query)
        val response = azureMapService.getSearchResults(queryParams)
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }
}
