/*
 * Carries a payment method's token, type, card details, date, card network info and wallet type as
 * nullable strings named by Gson keys, and sends them through an Android Parcel. Serialization is
 * by position: writeToParcel writes the eleven strings in declaration order and createFromParcel
 * reads them back in that same order. Adding or moving a field therefore needs the same change in
 * both places. Parcel strings can carry null directly, so no presence markers are needed. Only
 * cardNetworkType can be reassigned after construction.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class PaymentDetails(
    @field:SerializedName("PaymentToken")
    val paymentToken: String? = null,

    @field:SerializedName("PaymentType")
    val paymentType: String? = null,

    @field:SerializedName("CardType")
    val cardType: String? = null,

    @field:SerializedName("NameOnCard")
    val nameOnCard: String? = null,

    @field:SerializedName("LastFour")
    val lastFour: String? = null,

    @field:SerializedName("LittleTxnId")
    val littleTxnId: String? = null,

    @field:SerializedName("AccountPaymentTokenId")
    val accountPaymentTokenId: String? = null,

    @field:SerializedName("Date")
    val date: String? = null,

    @field:SerializedName("CardNetworkType")
    var cardNetworkType: String? = null,

    @field:SerializedName("CardNetworkImageUrl")
    val cardNetworkImageUrl: String? = null,

    @field:SerializedName("WalletType")
    val walletType: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetails> = object : Parcelable.Creator<PaymentDetails> {
            // Each read takes the next string in the parcel. One missing or extra read shifts
            // every later field, so dropping the date read would put the cardNetworkType value
            // into date.
            override fun createFromParcel(parcel: Parcel) = PaymentDetails(
                paymentToken = parcel.readString(),
                paymentType = parcel.readString(),
                cardType = parcel.readString(),
                nameOnCard = parcel.readString(),
                lastFour = parcel.readString(),
                littleTxnId = parcel.readString(),
                accountPaymentTokenId = parcel.readString(),
                date = parcel.readString(),
                cardNetworkType = parcel.readString(),
                cardNetworkImageUrl = parcel.readString(),
                walletType = parcel.readString()
            )

            // Returns a null-filled array of the requested size, as the Parcelable contract for
            // typed arrays expects.
            override fun newArray(size: Int) = arrayOfNulls<PaymentDetails>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This first write pairs with the first read in createFromParcel, and the eleven writes
        // must stay aligned with the eleven reads.
        out.writeString(paymentToken)
        out.writeString(paymentType)
        out.writeString(cardType)
        out.writeString(nameOnCard)
        out.writeString(lastFour)
        out.writeString(littleTxnId)
        out.writeString(accountPaymentTokenId)
        out.writeString(date)
        // The current value is written, so a change made through the setter after construction is
        // carried across.
        out.writeString(cardNetworkType)
        out.writeString(cardNetworkImageUrl)
        out.writeString(walletType)
    }
}
