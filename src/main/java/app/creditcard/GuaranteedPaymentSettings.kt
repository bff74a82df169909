/*
 * Holds guaranteed-payment settings that Gson reads from JSON, with each serialized name mapping a
 * key to a field. Every field is nullable.
 */
package app.creditcard

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GuaranteedPaymentSettings(
    @SerializedName("guaranteed_payment")
    val isEnabled: Boolean? = false,
    @SerializedName("orgId")
    val orgId: String? = null,
    @SerializedName("fpServerUrl")
    val fpServerUrl: String? = null,
)
