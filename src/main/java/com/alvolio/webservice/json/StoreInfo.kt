/*
 * Models a store record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Gson matches fields by their SerializedName keys, and the address and phone fields
 * each accept one alternate key. writeToParcel flattens the fields in a fixed order, and
 * ParcelCreator.createFromParcel reads them back in that same order. Nested types write and read
 * themselves through their own writeToParcel and CREATOR.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.gcp.StoreAddress
import com.alvolio.webservice.gcp.StoreFeatures
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class StoreInfo(
    @field:SerializedName(alternate = ["LongAddress"], value = "Address")
    var storeAddress: StoreAddress = StoreAddress(),
    @field:SerializedName("Features")
    var storeFeatures: StoreFeatures = StoreFeatures(),
    @field:SerializedName("FranchiseStoreId")
    var franchiseStoreId: Int = 0,
    @field:SerializedName("LocationNumber")
    var locationNumber: Int = 0,
    @field:SerializedName("OnlineOrderingStatus")
    var onlineOrderingStatus: Int = 0,
    @field:SerializedName("StoreCloseTime")
    var storeCloseTime: String? = "",
    @field:SerializedName("StoreOpenTime")
    var storeOpenTime: String? = "",
    @field:SerializedName("IsOpen")
    val isOpen: Boolean = false,
    @field:SerializedName("Latitude")
    val latitude: Double = 0.0,
    @field:SerializedName("Longitude")
    val longitude: Double = 0.0,
    @field:SerializedName("Distance")
    var distance: Double = -1.0,
    @field:SerializedName("NortaVoURL")
    var nortaVoURL: String = "",
    @field:SerializedName("FeedbackURL")
    var feedbackURL: String = "",
    @field:SerializedName("Jobs")
    var jobs: Boolean = false,
    @field:SerializedName("PaymentInfo")
    var paymentInfo: PaymentInfo = PaymentInfo(),
    @field:SerializedName(alternate = ["Phone"], value = "PhoneNumber")
    var phoneNumber: String = "",
    @field:SerializedName("PortalCount")
    var portalCount: Int = 0,
    @field:SerializedName("ServiceMethods")
    var serviceMethods: List<ServiceMethod> = emptyList(),
    @field:SerializedName("StoreDescription")
    var storeDescription: String? = null,
    @field:SerializedName("StoreDescriptionType")
    var storeDescriptionType: String? = null,
    @field:SerializedName("StoreHours")
    var storeHours: List<Hours>? = emptyList(),
    @field:SerializedName("StoreTime")
    var storeTime: LceDateTime? = null,
    @field:SerializedName("StoreType")
    var storeType: String = "",
    @field:SerializedName("TippingEnabled")
    var tippingEnabled: Boolean = false,
    @field:SerializedName("ZeroDeliveryStore")
    var zeroDeliveryStore: Boolean = false,
    @field:SerializedName("IsCVCloudStore")
    var isCloudStore: Boolean = false,
    @field:SerializedName("ThreeDSPaymentAvailable")
    var threeDSPaymentAvailable: Boolean = false,
    @field:SerializedName("StoreName")
    var storeName: String? = null
) : Parcelable {

    // Returning 0 declares that no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // Each write here must match the position and type of the matching read in createFromParcel.
    // Adding, removing or reordering a field on only one side shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        storeAddress.writeToParcel(out, flags)
        storeFeatures.writeToParcel(out, flags)
        out.writeInt(franchiseStoreId)
        out.writeInt(locationNumber)
        out.writeInt(onlineOrderingStatus)
        out.writeString(storeCloseTime)
        out.writeString(storeOpenTime)
        // Booleans are stored as ints 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isOpen) 1 else 0)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeDouble(distance)
        out.writeString(nortaVoURL)
        out.writeString(feedbackURL)
        out.writeInt(if (jobs) 1 else 0)
        paymentInfo.writeToParcel(out, flags)
        out.writeString(phoneNumber)
        out.writeInt(portalCount)
        // The element count comes first so that the reader's repeat knows how many ServiceMethod
        // entries follow. An empty list writes only 0.
        out.writeInt(serviceMethods.size)
        serviceMethods.forEach { it.writeToParcel(out, flags) }
        out.writeString(storeDescription)
        out.writeString(storeDescriptionType)
        // Copying to a local val lets the null check smart-cast, which Kotlin does not allow on a
        // mutable property.
        val storeHours = storeHours
        // A presence flag separates null from empty. Null writes just 0. A list of two Hours
        // writes 1, then 2, then both entries, so an empty list round-trips as empty rather than
        // null.
        if (storeHours == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(storeHours.size)
            storeHours.forEach { it.writeToParcel(out, flags) }
        }
        // storeTime uses the same flag scheme: 0 for null, otherwise 1 followed by the object's
        // own fields.
        val storeTime = storeTime
        if (storeTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            storeTime.writeToParcel(out, flags)
        }
        out.writeString(storeType)
        out.writeInt(if (tippingEnabled) 1 else 0)
        out.writeInt(if (zeroDeliveryStore) 1 else 0)
        out.writeInt(if (isCloudStore) 1 else 0)
        out.writeInt(if (threeDSPaymentAvailable) 1 else 0)
        out.writeString(storeName)
    }

    class ParcelCreator : Parcelable.Creator<StoreInfo> {
        /**
         * Arguments are read in constructor order, which must equal the write order. The !! calls
         * fall only on fields that are non-null when written, so a parcel produced by
         * writeToParcel yields a string there.
         */
        override fun createFromParcel(parcel: Parcel): StoreInfo = StoreInfo(
            StoreAddress.CREATOR.createFromParcel(parcel),
            StoreFeatures.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            PaymentInfo.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            ArrayList<ServiceMethod>().also { serviceMethodList ->
                repeat(parcel.readInt()) {
                    // The loop runs once per entry, using the count written before the list.
                    serviceMethodList.add(ServiceMethod.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<Hours>().also { hourList ->
                repeat(parcel.readInt()) {
                    // This is reached only when the presence flag was nonzero. It then reads the
                    // count and exactly that many Hours.
                    hourList.add(Hours.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else LceDateTime.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<StoreInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreInfo> = ParcelCreator()
    }
}
