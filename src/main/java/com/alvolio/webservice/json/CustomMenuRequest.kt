/*
 * Holds the custom menu request body and a factory that builds it from the use case's argument
 * names. Gson writes each property under its SerializedName key. The factory maps arguments one to
 * one onto the constructor, so both parameter lists must change together.
 */
package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, since Gson finds its fields by
 * reflection. serviceMethod, emailAddress and password may be null; the rest default to 0 or an
 * empty string.
 */
@Keep
data class CustomMenuRequest(
    @SerializedName("ServiceMethod")
    val serviceMethod: Int? = null,
    @SerializedName("Width")
    val width: Int = 0,
    @SerializedName("FavoriteId")
    val favoriteId: Int = 0,
    @SerializedName("FranchiseStoreId")
    val franchiseStoreId: Int = 0,
    @SerializedName("LocationNumber")
    val locationNumber: Int = 0,
    @SerializedName("EmailAddress")
    val emailAddress: String? = null,
    @SerializedName("Password")
    val password: String? = null,
    @SerializedName("MenuItemCode")
    val menuItemCode: String = "",
    @SerializedName("AppId")
    val appId: String = "",
) : CommonParameters()

/**
 * The request under the argument names that the custom menu use case passes. Width comes first so
 * that this signature differs from the constructor's; the caller names every argument.
 */
fun CustomMenuRequest(
    screenWidth: Int,
    zeroDeliveryFee: Int?,
    menuType: Int,
    franchiseId: Int,
    franchiseLocationNumber: Int,
    membershipEmail: String?,
    membershipPin: String?,
    centerCrustInitialModalSessionId: String,
    pepperoniGuid: String,
) = CustomMenuRequest(
    serviceMethod = zeroDeliveryFee,
    width = screenWidth,
    favoriteId = menuType,
    franchiseStoreId = franchiseId,
    locationNumber = franchiseLocationNumber,
    emailAddress = membershipEmail,
    password = membershipPin,
    menuItemCode = centerCrustInitialModalSessionId,
    appId = pepperoniGuid,
)
