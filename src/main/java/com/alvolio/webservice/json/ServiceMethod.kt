/*
 * Describes one way of serving an order, with an id, a name and an availability flag decoded by
 * Gson, and passes it through a Parcel. writeToParcel and the creator agree on the order: id,
 * name, then flag. The companion holds ids 1 to 5, which getServiceMethodName turns into lowercase
 * labels.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ServiceMethod(@field:SerializedName(value = "MethodId")
                    var serviceMethodId: Int = 0,
                    @field:SerializedName(value = "MethodName")
                    var methodName: String? = null,
                    @field:SerializedName(value = "Availability")
                    var availability: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps the id passed in, not this object's serviceMethodId, to a fixed label. For example, 4
     * gives "delivery", and any id outside 1 to 5 gives an empty string.
     */
    fun getServiceMethodName(serviceMethodId: Int): String {
        return when(serviceMethodId) {
            IN_STORE_PICKUP -> "in-store"
            DRIVE_THRU -> "drive-thru"
            DINE_IN -> "dine-in"
            DELIVERY -> "delivery"
            CURB_SIDE -> "curb-side"
            else -> ""
        }
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(serviceMethodId)
        out.writeString(methodName)
        // Availability crosses the parcel as 1 or 0 and is read back as true for any nonzero int.
        out.writeInt(if (availability) 1 else 0)
    }

    class ServiceMethodCreator : Parcelable.Creator<ServiceMethod> {
        override fun createFromParcel(parcel: Parcel): ServiceMethod {
            return ServiceMethod(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(arraySize: Int): Array<ServiceMethod?> {
            return arrayOfNulls(arraySize)
        }
    }

    companion object {
        const val IN_STORE_PICKUP = 1
        const val DRIVE_THRU = 2
        const val DINE_IN = 3
        const val DELIVERY = 4
        const val CURB_SIDE = 5

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceMethod> = ServiceMethodCreator()
    }
}
