/*
 * Gson reads the "Items" and "SuggestedItems" arrays into nullable lists on top of BaseResponse,
 * so either list is null when missing.
 */
package com.alvolio.calculator

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alvolio.webservice.BaseResponse
import com.alvolio.webservice.json.CalculatorItem
import com.alvolio.webservice.json.SuggestedItem

@Keep
data class PizzaCalculatorResponse(
    @SerializedName("Items") val items: List<CalculatorItem>? = null,
    @SerializedName("SuggestedItems") val suggestedItems: List<SuggestedItem>? = null,
) : BaseResponse()
