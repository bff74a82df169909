package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import z9.b_2

/**
 * Keep stops shrinking from removing or renaming the serialized members.
 */
@Keep
data class CustomMenuImagesRequest(
    @b_2("Width")
    val width: Int = 0,
    @b_2("AppId")
    val appId: String = "YOUR_IMAGES_APP_ID"
) : CommonParameters()
