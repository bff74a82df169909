/*
 * A named yes/no agreement that Gson maps from the JSON keys "Name" and "Value" and that is
 * parcelled as the name followed by the value as a 1 or 0 int.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountAgreementItem(
    @field:SerializedName("Name")
    var name: String,
    @field:SerializedName("Value")
    var value: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(name)
        out.writeInt(if (value) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountAgreementItem> =
            object : Parcelable.Creator<AccountAgreementItem> {
                // Reads the name and then the value, mirroring the write order. The name is
                // asserted non-null, and any nonzero int becomes true.
                override fun createFromParcel(parcel: Parcel) =
                    AccountAgreementItem(
                        name = parcel.readString()!!,
                        value = parcel.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<AccountAgreementItem>(size)
            }
    }
}
