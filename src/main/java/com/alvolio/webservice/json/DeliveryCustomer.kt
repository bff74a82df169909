/*
 * Models a delivery customer's contact details and optional address, parcelled as five strings
 * followed by a flagged DeliveryAddress written inline.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryCustomer(
    @field:SerializedName("PhoneNumber") var phoneNumber: String? = null,
    @field:SerializedName("BusinessName") val businessName: String? = null,
    @field:SerializedName("FirstName") var firstName: String? = null,
    @field:SerializedName("LastName") var lastName: String? = null,
    @field:SerializedName("Email") var email: String? = null,
    @field:SerializedName("Address") var address: DeliveryAddress? = null
) : Parcelable {

    class CustomerParcelCreator : Parcelable.Creator<DeliveryCustomer> {
        override fun createFromParcel(source: Parcel): DeliveryCustomer {
            // The address is read with DeliveryAddress.CREATOR directly because writeToParcel
            // stores its fields inline rather than as a tagged parcelable; a zero flag gives null.
            return DeliveryCustomer(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else DeliveryAddress.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<DeliveryCustomer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match CustomerParcelCreator: phoneNumber, businessName, firstName, lastName,
     * email, then a 0 or 1 flag and, only after a 1, the address's ten values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(businessName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryCustomer> = CustomerParcelCreator()
    }
}
