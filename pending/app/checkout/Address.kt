package app.checkout

import z9.b_2

/**
 * The b_2 annotation gives each field a capitalised name, such as AddressLine1 for addressLine1.
 */
data class Address(@field:b_2("AddressLine1") val addressLine1: String?, @field:b_2("City") val city: String?, @field:b_2("State") val state: String?, @field:b_2("ZipCode") val zipCode: String?)
