/*
 * Gson model for the JSON keys DeepLink and Message; absent keys stay null.
 */
package deeplink

import com.google.gson.annotations.SerializedName

data class DeeplinkMessage(
    @SerializedName("DeepLink")
    val deeplink: String? = null,

    @SerializedName("Message")
    val message: String? = null
)
