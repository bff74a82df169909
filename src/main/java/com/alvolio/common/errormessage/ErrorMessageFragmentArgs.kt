/*
 * Reads the error screen's navigation arguments from a Bundle into an immutable value object.
 * headerTitle, errorMessage and secondaryActionButtonText are required: each key must be present,
 * though its value may be null, and a missing key throws IllegalArgumentException. The other
 * values have defaults when absent: navigationArguments and setupToolbar are true, destinationId
 * is -1, and deepLinkUrl and storeInfo are null.
 */
package com.alvolio.common.errormessage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvolio.webservice.json.StoreInfo
import java.io.Serializable

@Suppress("unused")
data class ErrorMessageFragmentArgs(
    val headerTitle: String?,
    val errorMessage: String?,
    val secondaryActionButtonText: String?,
    val navigationArguments: Boolean,
    val destinationId: Int,
    val setupToolbar: Boolean,
    val deepLinkUrl: String?,
    val storeInfo: StoreInfo?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorMessageFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal a parcelled StoreInfo with the
            // app's own classes.
            bundle.classLoader = ErrorMessageFragmentArgs::class.java.classLoader

            return ErrorMessageFragmentArgs(
                headerTitle = if (bundle.containsKey("headerTitle")) {
                    bundle.getString("headerTitle")
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"headerTitle\" is missing and does not have an android:defaultValue",
                    )
                },
                errorMessage = if (bundle.containsKey("errorMessage")) {
                    bundle.getString("errorMessage")
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"errorMessage\" is missing and does not have an android:defaultValue",
                    )
                },
                deepLinkUrl = if (bundle.containsKey("deepLinkUrl")) bundle.getString("deepLinkUrl") else null,
                secondaryActionButtonText = if (bundle.containsKey("secondaryActionButtonText")) {
                    bundle.getString("secondaryActionButtonText")
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"secondaryActionButtonText\" " +
                            "is missing and does not have an android:defaultValue",
                    )
                },
                navigationArguments = if (bundle.containsKey("navigationArguments")) {
                    bundle.getBoolean("navigationArguments")
                } else {
                    // A missing key defaults to true, so a Bundle without this flag still makes
                    // the fragment apply its arguments and handle back presses.
                    true
                },
                destinationId = if (bundle.containsKey("destinationId")) {
                    bundle.getInt("destinationId")
                } else {
                    -1
                },
                setupToolbar = if (bundle.containsKey("setupToolbar")) {
                    bundle.getBoolean("setupToolbar")
                } else {
                    true
                },
                storeInfo = if (bundle.containsKey("storeInfo")) {
                    // The check looks at the StoreInfo class, not at the stored value. It
                    // therefore passes for every Bundle or throws for every Bundle that has the
                    // key.
                    if (Parcelable::class.java.isAssignableFrom(StoreInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoreInfo::class.java)
                    ) {
                        // A value of another type under this key makes the cast throw
                        // ClassCastException.
                        bundle.get("storeInfo") as StoreInfo?
                    } else {
                        throw UnsupportedOperationException(
                            StoreInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    null
                },
            )
        }
    }
}
