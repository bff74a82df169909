package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.json.AccountAgreementItem
import json.JsonName

/**
 * Every field has a default, so it can be built with no arguments; accountId defaults to 0,
 * marketingOptIn to false.
 */
@Keep
@StabilityInferred(parameters = 0)
data class OrderValidationCustomer(
    @JsonName("PhoneNumber")
    val phoneNumber: String = "",
    @JsonName("MarketingOptIn")
    val marketingOptIn: Boolean = false,
    @JsonName("FirstName")
    val firstName: String = "",
    @JsonName("LastName")
    val lastName: String = "",
    @JsonName("AccountAgreements")
    val accountAgreements: List<AccountAgreementItem> = emptyList(),
    @JsonName("AccountID")
    val accountId: Int = 0
)
