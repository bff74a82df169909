/*
 * Holds a postal address, with Gson mapping the AddressLine1, City, State and ZipCode JSON keys to
 * its fields, each of which may be null.
 */
package app.checkout

import com.google.gson.annotations.SerializedName

data class Address(@field:SerializedName("AddressLine1") val addressLine1: String?, @field:SerializedName("City") val city: String?, @field:SerializedName("State") val state: String?, @field:SerializedName("ZipCode") val zipCode: String?)
