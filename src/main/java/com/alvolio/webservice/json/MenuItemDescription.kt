package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One description line of a menu item, as its description row shows it.
 */
@Keep
data class MenuItemDescription(
    @SerializedName("Description") val description: String? = null,
)
