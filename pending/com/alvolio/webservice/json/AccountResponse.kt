package com.alvolio.webservice.json

import com.alvolio.webservice.LceResponse
import serialization.JsonName

/**
 * When the JSON omits "AID" or "Active", those stay -1. A missing "EmailAddress" gives an empty
 * string, not null, and missing flags read as false.
 */
public data class AccountResponse(

    @JsonName("AID")
    val accountId: Int = -1,

    @JsonName("Active")
    val active: Int = -1,

    @JsonName("FirstName")
    val firstName: String? = null,

    @JsonName("LastName")
    val lastName: String? = null,

    @JsonName("EmailAddress")
    val emailAddress: String = "",

    @JsonName("PhoneNumber")
    val phoneNumber: String? = null,

    @JsonName("PhysicalLimitation")
    val physicalLimitation: Boolean = false,

    @JsonName("Blind")
    val blind: Boolean = false,

    @JsonName("ReachRestriction")
    val reachRestriction: Boolean = false,

    @JsonName("CASLAcceptance")
    val caSLAcceptance: Boolean = false,

    @JsonName("MarketingOptIn")
    val marketingOptIn: Boolean = false
) : LceResponse()
