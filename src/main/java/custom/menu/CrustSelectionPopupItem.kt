/*
 * Gson-mapped crust popup entry; each field is nullable and stays null when its JSON key is
 * absent.
 */
package custom.menu

import com.google.gson.annotations.SerializedName

data class CrustSelectionPopupItem(
    @SerializedName("crust_id") val crustId: String? = null,
    @SerializedName("crust_notification_header") val crustNotificationHeader: String? = null,
    @SerializedName("crust_notification_text") val crustNotificationText: String? = null,
)
