package app.melnolio

import com.google.gson.annotations.SerializedName

/**
 * The 3-D Secure result sent with the payment: the authentication's transaction id and CAVV.
 */
data class ThreeDsData(
    @SerializedName("TransactionId") val transactionId: String?,
    @SerializedName("Cavv") val cavv: String?
)
