/*
 * Holds the fields of a JSON request body, each written by Gson under the key given in its
 * @SerializedName. Email and password may be null, while the order, store, location, session and
 * device fields must be supplied.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.melnolio.Cardinal3DSOrder
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class GenerateJWTRequest(
    @SerializedName("Order")
    val cardinal3DSOrder: Cardinal3DSOrder,
    @SerializedName("EmailAddress")
    val emailAddress: String?,
    @SerializedName("Password")
    val password: String?,
    @SerializedName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @SerializedName("LocationNumber")
    val locationNumber: Int,
    @SerializedName("SessionID")
    val sessionId: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "YOUR_APP_ID"
) : CommonParameters()
