/*
 * Gson-mapped response holding a menu item's nutrition entries under the IndividualNutritionItems
 * key, plus the inherited BaseResponse fields.
 */
package com.alvolio.storemenu.menuitemdetails

import androidx.annotation.Keep
import com.alvolio.webservice.BaseResponse
import com.alvolio.webservice.json.NutritionItem
import com.google.gson.annotations.SerializedName

@Keep
data class MenuItemNutritionInfoResponse(
    @SerializedName("IndividualNutritionItems") val individualNutritionItems: List<NutritionItem>,
) : BaseResponse()
