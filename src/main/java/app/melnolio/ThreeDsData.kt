package app.melnolio

import com.google.gson.annotations.SerializedName

/**
 * The 3-D Secure result sent with an order's payment: the authentication transaction id and
 * the CAVV, which may be missing.
 */
data class ThreeDsData(
    @SerializedName("AuthenticationTransactionID") val authenticationTransactionId: String?,
    @SerializedName("Cavv") val cavv: String?
)
