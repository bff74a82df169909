/*
 * Gson request body with an image width and app ID, plus the fields inherited from
 * CommonParameters.
 */
package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

@Keep
data class CustomMenuImagesRequest(
    @SerializedName("Width")
    val width: Int = 0,
    @SerializedName("AppId")
    val appId: String = "YOUR_IMAGES_APP_ID"
) : CommonParameters()
