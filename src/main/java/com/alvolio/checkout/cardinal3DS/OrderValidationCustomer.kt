/*
 * Holds a customer's name, phone, marketing choice, account agreements and account number for Gson
 * to write as JSON under PascalCase keys.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.json.AccountAgreementItem
import com.google.gson.annotations.SerializedName

/**
 * The defaults of empty strings, false, an empty list and accountId 0 let Kotlin callers build a
 * partial customer with named arguments.
 */
@Keep
@StabilityInferred(parameters = 0)
data class OrderValidationCustomer(
    @SerializedName("PhoneNumber")
    val phoneNumber: String = "",
    @SerializedName("MarketingOptIn")
    val marketingOptIn: Boolean = false,
    @SerializedName("FirstName")
    val firstName: String = "",
    @SerializedName("LastName")
    val lastName: String = "",
    @SerializedName("AccountAgreements")
    val accountAgreements: List<AccountAgreementItem> = emptyList(),
    @SerializedName("AccountID")
    val accountId: Int = 0
)
