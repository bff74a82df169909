package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import z9.b_2

/**
 * @property customTicketId identifies the custom ticket
 * @property menuItems contains the menu items
 */
@Keep
data class CustomMenuPriceResponse(
    @b_2("CustomTicketId")
    var customTicketId: Int = 0,
    @b_2("MenuItems")
    var menuItems: List<MenuItem>? = null
) : LceResponse()
