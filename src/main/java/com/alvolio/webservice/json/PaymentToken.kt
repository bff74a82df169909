/*
 * Holds a saved payment card's details as read from JSON through the Gson serialized names, offers
 * display forms of the network type and expiry, and implements Parcelable so instances can pass
 * between Android components. writeToParcel writes seventeen strings and then two booleans as
 * ints, in constructor order. ParcelCreator reads them back in that same order straight into the
 * constructor, so the two sequences must be changed together.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.helpers.toStringOrEmpty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

@Keep
class PaymentToken(
    @SerializedName("BillingAddress1") var billingAddress1: String? = null,
    @SerializedName("BillingAddress2") var billingAddress2: String? = null,
    @SerializedName("BillingAddress3") var billingAddress3: String? = null,
    @SerializedName("CardNetworkType") var cardNetworkType: String,
    @SerializedName("CardType") var cardType: String? = null,
    @SerializedName("CardholderFirstName") var cardholderFirstName: String? = null,
    @SerializedName("CardholderLastName") var cardholderLastName: String? = null,
    @SerializedName("City") var city: String? = null,
    @SerializedName("ExpirationDate") var expirationDate: String? = null,
    @SerializedName("FirstSix") var firstSix: String? = null,
    @SerializedName("LastFour") var lastFour: String? = null,
    @SerializedName("NameOnCard") var nameOnCard: String? = null,
    @SerializedName("PaymentToken") var paymentToken: String? = null,
    @SerializedName("PaypageRegistrationId") var paypageRegistrationId: String? = null,
    @SerializedName("State") var state: String? = null,
    @SerializedName("WalletType") var walletType: String? = null,
    @SerializedName("ZipCode") var zipCode: String,
    @SerializedName("IsExpired") var isCardExpired: Boolean = false,
    var isCardSelected: Boolean = false
) : Parcelable {

    /**
     * Uppercasing uses the device's default locale, so the result can differ between locales.
     */
    val formattedCardNetworkType: String
        get() = cardNetworkType.uppercase(Locale.getDefault())

    /**
     * Turns a month-year value such as "0927" into "09/2027", with the two-digit year resolved by
     * SimpleDateFormat's century window. If the value cannot be parsed, the unchanged text from
     * toStringOrEmpty is returned instead of throwing.
     */
    val formattedExpirationDate: String get() {
        // Both formatters are created on each access, so no SimpleDateFormat instance is shared
        // between threads.
        val dateFormat = SimpleDateFormat("MMyy", Locale.getDefault())
        val desiredDateFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        return try {
            desiredDateFormat.format(dateFormat.parse(expirationDate.toStringOrEmpty()))
        } catch (e: ParseException) {
            expirationDate.toStringOrEmpty()
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format that createFromParcel depends on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(billingAddress1)
        out.writeString(billingAddress2)
        out.writeString(billingAddress3)
        out.writeString(cardNetworkType)
        out.writeString(cardType)
        out.writeString(cardholderFirstName)
        out.writeString(cardholderLastName)
        out.writeString(city)
        out.writeString(expirationDate)
        out.writeString(firstSix)
        out.writeString(lastFour)
        out.writeString(nameOnCard)
        out.writeString(paymentToken)
        out.writeString(paypageRegistrationId)
        out.writeString(state)
        out.writeString(walletType)
        out.writeString(zipCode)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isCardExpired) 1 else 0)
        out.writeInt(if (isCardSelected) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<PaymentToken> {
        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<PaymentToken?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PaymentToken {
            // The fourth and seventeenth reads are cardNetworkType and zipCode, which are non-null
            // asserted to match their non-null parameters. A null at either position throws
            // NullPointerException.
            return PaymentToken(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentToken> = PaymentToken.ParcelCreator()
    }
}
