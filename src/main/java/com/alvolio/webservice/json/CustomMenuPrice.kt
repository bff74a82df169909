/*
 * Pairs an optional response status with a mutable menu item; both fields default to null when
 * absent.
 */
package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.BaseResponse

@Keep
data class CustomMenuPrice(
        val status: BaseResponse.Status? = null,
        var menuItem: MenuItem? = null,
)
