package com.alvolio.payment

import androidx.annotation.Keep
import serialization.JsonName

/**
 * Each flag defaults to false when its key is missing from the JSON, so that card brand or field
 * stays hidden. Both texts default to null.
 */
@Keep
data class AddCardScreenSettings(
    @JsonName("informative_card_text")
    val informativeCardText: String? = null,
    @JsonName("save_card_terms")
    val saveCardTerms: String? = null,
    @JsonName("show_amex")
    val showAmex: Boolean = false,
    @JsonName("show_discover")
    val showDiscover: Boolean = false,
    @JsonName("show_first_and_last_name")
    val showFirstAndLastName: Boolean = false,
    @JsonName("show_mastercard")
    val showMastercard: Boolean = false,
    @JsonName("show_security_code")
    val showSecurityCode: Boolean = false,
    @JsonName("show_telephone")
    val showTelephone: Boolean = false,
    @JsonName("show_visa")
    val showVisa: Boolean = false,
    @JsonName("autofill_city_state")
    val shouldAutoFillCityState: Boolean = false
)
