/*
 * Holds add-card screen settings read from JSON by Gson, with SerializedName mapping snake_case
 * keys to two optional texts and eight on/off flags.
 */
package com.alvolio.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming fields that Gson fills by reflection. Every
 * parameter has a default, so a key missing from the JSON leaves its text null or its flag false.
 */
@Keep
data class AddCardScreenSettings(
    @SerializedName("informative_card_text")
    val informativeCardText: String? = null,
    @SerializedName("save_card_terms")
    val saveCardTerms: String? = null,
    @SerializedName("show_amex")
    val showAmex: Boolean = false,
    @SerializedName("show_discover")
    val showDiscover: Boolean = false,
    @SerializedName("show_first_and_last_name")
    val showFirstAndLastName: Boolean = false,
    @SerializedName("show_mastercard")
    val showMastercard: Boolean = false,
    @SerializedName("show_security_code")
    val showSecurityCode: Boolean = false,
    @SerializedName("show_telephone")
    val showTelephone: Boolean = false,
    @SerializedName("show_visa")
    val showVisa: Boolean = false,
    @SerializedName("autofill_city_state")
    val shouldAutoFillCityState: Boolean = false
)
