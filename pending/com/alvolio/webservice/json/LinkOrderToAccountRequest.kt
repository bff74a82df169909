package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * accountId may be omitted; order number and email must be passed, though either may be null.
 */
data class LinkOrderToAccountRequest(
    @JsonName("AccountId") val accountId: Int? = null,
    @JsonName("UniqueOrderNumber") val uniqueOrderNumber: String?,
    @JsonName("EmailAddress") val emailAddress: String?,
    @JsonName("AppId") val appId: String = "<LINK_ORDER_TO_ACCOUNT_APP_ID>"
) : CommonParameters()
