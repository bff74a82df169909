package app.delivery

import z9.b_2

/**
 * Defaults to an empty list when built without arguments.
 */
data class ExcludedPhoneNumbers(
    @b_2("excluded_phone_numbers")
    val excludedStorePhoneNumbers: List<String> = listOf()
)
