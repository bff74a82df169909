/*
 * Holds a billing address that Gson maps to and from JSON under capitalized keys. Every field is
 * nullable, so fields missing from a payload stay null.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class BillToAddress(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("AddressLine1")
    var addressLine1: String? = null,
    @SerializedName("AddressLine2")
    var addressLine2: String? = null,
    @SerializedName("AddressLine3")
    var addressLine3: String? = null,
    @SerializedName("City")
    var city: String? = null,
    @SerializedName("State")
    var state: String? = null,
    @SerializedName("ZipCode")
    var zipCode: String? = null,
    @SerializedName("Country")
    var country: String? = null,
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("Phone")
    var phone: String? = null
)
