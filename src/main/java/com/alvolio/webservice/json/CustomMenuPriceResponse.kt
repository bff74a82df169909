package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

/**
 * @property customTicketId identifies the custom ticket
 * @property menuItems contains the menu items
 */
@Keep
data class CustomMenuPriceResponse(
    @SerializedName("CustomTicketId")
    var customTicketId: Int = 0,
    @SerializedName("MenuItems")
    var menuItems: List<MenuItem>? = null
) : LceResponse()
