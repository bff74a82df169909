/*
 * Holds one address from a map search result. Only the extended postal code, local name and
 * municipality may be null.
 */
package com.alvolio.webservice.azuremaps

import androidx.annotation.Keep

@Keep
data class Address(
    val country: String,
    val countryCode: String,
    val countrySubdivision: String,
    val extendedPostalCode: String?,
    val freeformAddress: String,
    val localName: String?,
    val postalCode: String,
    val streetName: String,
    val streetNumber: String,
    val municipality: String?,
    val countrySubdivisionName: String,
    val postalName: String,
    val municipalitySubdivision: String
)
