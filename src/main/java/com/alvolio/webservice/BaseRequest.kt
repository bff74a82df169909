package com.alvolio.webservice

import com.google.gson.annotations.SerializedName

/**
 * Base of the newer request models: the common parameters plus the app key, the device and the
 * signed-in user. Subclasses may send an EmailAddress of their own, so the user goes as UserId.
 */
open class BaseRequest(
    @SerializedName("AppId") private val mobileAppKey: String,
    @SerializedName("DeviceId") private val deviceId: String,
    @SerializedName("UserId") private val emailAddress: String? = null,
) : CommonParameters()
