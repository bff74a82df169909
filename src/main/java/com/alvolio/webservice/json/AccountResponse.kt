/*
 * Holds the account fields read from a JSON account response, with Gson mapping each JSON key to a
 * property.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can use it,
 * leaving values such as -1 or false for keys absent from the JSON.
 */
public data class AccountResponse(

    @SerializedName("AID")
    val accountId: Int = -1,

    @SerializedName("Active")
    val active: Int = -1,

    @SerializedName("FirstName")
    val firstName: String? = null,

    @SerializedName("LastName")
    val lastName: String? = null,

    @SerializedName("EmailAddress")
    val emailAddress: String = "",

    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("PhysicalLimitation")
    val physicalLimitation: Boolean = false,

    @SerializedName("Blind")
    val blind: Boolean = false,

    @SerializedName("ReachRestriction")
    val reachRestriction: Boolean = false,

    @SerializedName("CASLAcceptance")
    val caSLAcceptance: Boolean = false,

    @SerializedName("MarketingOptIn")
    val marketingOptIn: Boolean = false
) : LceResponse()
