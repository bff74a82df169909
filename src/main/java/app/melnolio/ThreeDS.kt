/*
 * Holds two identifiers that Gson maps from the JSON fields ReferenceID and
 * AuthenticationTransactionID.
 */
package app.melnolio

import com.google.gson.annotations.SerializedName

/**
 * Omitted constructor arguments leave referenceId empty and the transaction ID null.
 */
data class ThreeDS(
    @SerializedName("ReferenceID") val referenceId: String = "",
    @SerializedName("AuthenticationTransactionID")
    val authenticationTransactionID: String? = null
)
