/*
 * Gson-mapped list of phone number strings under "excluded_phone_numbers".
 */
package app.delivery

import com.google.gson.annotations.SerializedName

data class ExcludedPhoneNumbers(
    @SerializedName("excluded_phone_numbers")
    val excludedPhoneNumbers: List<String> = listOf()
)
