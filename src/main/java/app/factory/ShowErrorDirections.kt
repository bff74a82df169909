/*
 * Navigation directions for the show_error action. They carry error texts, destination and toolbar
 * flags, an optional deep link and optional store info. A fresh Bundle is built on every read of
 * arguments.
 */
package app.factory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvolio.R
import com.alvolio.webservice.json.StoreInfo
import java.io.Serializable

data class ShowErrorDirections(
    val headerTitle: String?,
    val errorMessage: String?,
    val secondaryActionButtonText: String?,
    val navigationArguments: Boolean,
    val destinationId: Int,
    val setupToolbar: Boolean,
    val deepLinkUrl: String?,
    val storeInfo: StoreInfo?
) : NavDirections {
    /**
     * Because actionId is not a constructor property, the data-class equals, hashCode and copy
     * ignore it.
     */
    override val actionId: Int = R.id.show_error

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("navigationArguments", this.navigationArguments)
            result.putInt("destinationId", this.destinationId)
            result.putBoolean("setupToolbar", this.setupToolbar)
            // A null string is still stored under its key, so a reader finds the key present with
            // a null value.
            result.putString("headerTitle", this.headerTitle)
            result.putString("errorMessage", this.errorMessage)
            result.putString("deepLinkUrl", this.deepLinkUrl)
            result.putString("secondaryActionButtonText", this.secondaryActionButtonText)
            // The check runs on the StoreInfo class, not the instance, so the branch is fixed by
            // its declaration. If StoreInfo is neither Parcelable nor Serializable, storeInfo is
            // silently left out of the Bundle, unlike in ShowFutureTimePickerDirections.
            if (Parcelable::class.java.isAssignableFrom(StoreInfo::class.java)) {
                result.putParcelable("storeInfo", this.storeInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StoreInfo::class.java)) {
                result.putSerializable("storeInfo", this.storeInfo as Serializable?)
            }
            return result
        }

    /**
     * Replaces the generated toString so the output is labelled ShowError instead of the class
     * name.
     */
    override fun toString(): String =
        "ShowError(headerTitle=" + headerTitle + ", errorMessage=" + errorMessage +
                ", secondaryActionButtonText=" + secondaryActionButtonText +
                ", navigationArguments=" + navigationArguments + ", destinationId=" + destinationId +
                ", setupToolbar=" + setupToolbar + ", deepLinkUrl=" + deepLinkUrl +
                ", storeInfo=" + storeInfo + ")"
}
