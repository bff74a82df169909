package com.alvolio.storemenu.upsell

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import json.JsonName

/**
 * Both fields default to null when the response omits them.
 */
@Keep
data class UpsellItemResponse(
    @JsonName("MenuItemCode")
    val menuItemCode: String? = null,
    @JsonName("ImageUrl")
    val imageUrl: String? = null
): LceResponse()
