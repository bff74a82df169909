/*
 * Maps the fields to capitalized JSON keys, and all but AppId may be null.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Order number and email have no default, so callers must pass them, even as null.
 */
data class LinkOrderToAccountRequest(
    @SerializedName("AccountId") val accountId: Int? = null,
    @SerializedName("UniqueOrderNumber") val uniqueOrderNumber: String?,
    @SerializedName("EmailAddress") val emailAddress: String?,
    @SerializedName("AppId") val appId: String = "<LINK_ORDER_TO_ACCOUNT_APP_ID>"
) : CommonParameters()
