/*
 * Gson-mapped upsell result holding a menu item code and image URL, both null when missing from
 * the JSON.
 */
package com.alvolio.storemenu.upsell

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

@Keep
data class UpsellItemResponse(
    @SerializedName("MenuItemCode")
    val menuItemCode: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null
): LceResponse()
