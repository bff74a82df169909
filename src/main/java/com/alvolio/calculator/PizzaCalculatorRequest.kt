/*
 * Builds the pizza calculator request body. Gson sends the store, location and party sizes. The
 * three category flags, email and device id are @Transient, so they are never written themselves.
 * They only feed the init block or the BaseRequest constructor.
 */
package com.alvolio.calculator

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alvolio.webservice.BaseRequest

@Keep
data class PizzaCalculatorRequest(
    @SerializedName("FranchiseStoreId") val franchiseStoreId: Int,
    @SerializedName("LocationNumber") val locationNumber: Int = -1,
    @SerializedName("NumberOfAdults") val numberOfAdults: Int,
    @SerializedName("NumberOfChildren") val numberOfChildren: Int,
    @Transient val wantsPizza: Boolean,
    @Transient val wantsSides: Boolean,
    @Transient val wantsDrinks: Boolean,
    @Transient val emailAddress: String? = null,
    @Transient val deviceId: String,
) : BaseRequest(
    mobileAppKey = "00000000-0000-0000-0000-000000000000",
    deviceId = deviceId,
    emailAddress = emailAddress,
) {
    /**
     * Declared above the init block so the list exists before init appends to it. It is filled in
     * pizza, sides, drinks order, e.g. wantsPizza and wantsDrinks true gives ["PIZZA", "DRINKS"],
     * and all flags false sends an empty list.
     */
    @SerializedName("DesiredItems") val desiredItems: MutableList<String> = mutableListOf()

    // The wanted categories are sent as a list of item names
    init {
        if (wantsPizza) {
            desiredItems.add("PIZZA")
        }
        if (wantsSides) {
            desiredItems.add("SIDES")
        }

        if (wantsDrinks) {
            desiredItems.add("DRINKS")
        }
    }
}
