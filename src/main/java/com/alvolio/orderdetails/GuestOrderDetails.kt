/*
 * Holds a guest's order details, filled by Gson from the JSON keys named in the SerializedName
 * annotations, and carries them between Android components as a Parcelable. writeToParcel writes
 * every field in declaration order, and ParcelCreator.createFromParcel reads them back in the same
 * order, so any added, removed or reordered field must change in both places. Nested types write
 * themselves with their own writeToParcel and are rebuilt through their CREATOR. Each list goes
 * out as a count followed by its elements.
 */
package com.alvolio.orderdetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alvolio.webservice.json.CartFooter
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.MenuItemOrdered
import com.alvolio.webservice.json.PromiseTimeDetails
import com.alvolio.webservice.json.ServiceMethod
import com.alvolio.webservice.json.StoreInfo
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, since Gson maps
 * JSON to these fields by reflection.
 */
@Keep
data class GuestOrderDetails(
    @field:SerializedName("AccountId")
    val accountId: Int,
    @field:SerializedName("AppOrderNumber")
    val appOrderNumber: String,
    @field:SerializedName("CVOrderNumber")
    val cvOrderNumber: String,
    @field:SerializedName("CartTotalPrices")
    val footers: CartFooter,
    @field:SerializedName("CompartmentNumber")
    val compartmentNumber: ArrayList<String>?,
    @field:SerializedName("CultureCode")
    val cultureCode: String,
    @field:SerializedName("CustomerName")
    val customerName: String,
    @field:SerializedName("DateTime")
    val dateTime: LceDateTime,
    @field:SerializedName("DeliveryId")
    val deliveryId: Int,
    @field:SerializedName("DeliveryPrice")
    val deliveryPrice: Float,
    @field:SerializedName("EmailAddress")
    val emailAddress: String,
    @field:SerializedName("ItemsPriceSubTotal")
    val subtotal: Float,
    @field:SerializedName("MenuItemsOrdered")
    val itemsOrdered: ArrayList<MenuItemOrdered>,
    @field:SerializedName("Message")
    val message: String,
    @field:SerializedName("OrderDateTime")
    val orderDateTime: LceDateTime,
    @field:SerializedName("OrderId")
    val orderId: Int,
    @field:SerializedName("OrderPickupNumber")
    val orderPickupNumber: String,
    @field:SerializedName("OrderTrackerAvailable")
    val trackerAvailable: Boolean,
    @field:SerializedName("PickupDateTime")
    val pickupDateTime: LceDateTime,
    @field:SerializedName("PortalIdentifierImage")
    val portalImage: String,
    @field:SerializedName("PromiseTimeDetails")
    val promiseTimeDetails: List<PromiseTimeDetails>,
    @field:SerializedName("PromoAppliedAmount")
    val promoAppliedAmount: Double,
    @field:SerializedName("PromoAppliedText")
    val promoAppliedText: String,
    @field:SerializedName("Promotions")
    val promotions: List<Promotion>,
    @field:SerializedName("QRCodeData")
    val qrCodeData: String,
    @field:SerializedName("QRCodeEligible")
    val qrCodeEligible: Boolean,
    @field:SerializedName("QRCodeImageData")
    val qrCodeImageData: String,
    @field:SerializedName("ServiceMethods")
    val serviceMethods: List<ServiceMethod>,
    @field:SerializedName("StoreInfo")
    val storeInfo: StoreInfo,
    @field:SerializedName("Taxes")
    val taxes: Float,
    @field:SerializedName("TotalPrice")
    val totalPrice: Float,
    @field:SerializedName("UniqueOrderNumber")
    val uniqueOrderNumber: String,
) : Parcelable {
    // Zero means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The order of these writes is the parcel format. createFromParcel reads primitives,
        // strings and nested objects back positionally, so a single mismatch shifts every later
        // read.
        out.writeInt(accountId)
        out.writeString(appOrderNumber)
        out.writeString(cvOrderNumber)
        footers.writeToParcel(out, flags)
        // compartmentNumber is the only nullable list. writeStringList records a null list as
        // null, and createStringArrayList gives null back, so null survives the round trip.
        out.writeStringList(compartmentNumber)
        out.writeString(cultureCode)
        out.writeString(customerName)
        dateTime.writeToParcel(out, flags)
        out.writeInt(deliveryId)
        out.writeFloat(deliveryPrice)
        out.writeString(emailAddress)
        out.writeFloat(subtotal)
        // The size goes first so the reader knows how many items follow. For example, two items
        // write 2, then two item blocks, and the reader repeats twice.
        out.writeInt(itemsOrdered.size)
        itemsOrdered.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeString(message)
        orderDateTime.writeToParcel(out, flags)
        out.writeInt(orderId)
        out.writeString(orderPickupNumber)
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0. The reader
        // treats any nonzero value as true.
        out.writeInt(if (trackerAvailable) 1 else 0)
        pickupDateTime.writeToParcel(out, flags)
        out.writeString(portalImage)
        // Like itemsOrdered, this list and the promotions and serviceMethods lists below are each
        // written as a count followed by their elements.
        out.writeInt(promiseTimeDetails.size)
        promiseTimeDetails.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeDouble(promoAppliedAmount)
        out.writeString(promoAppliedText)
        out.writeInt(promotions.size)
        promotions.forEach { promotion ->
            promotion.writeToParcel(out, flags)
        }
        out.writeString(qrCodeData)
        out.writeInt(if (qrCodeEligible) 1 else 0)
        out.writeString(qrCodeImageData)
        out.writeInt(serviceMethods.size)
        serviceMethods.forEach { method ->
            method.writeToParcel(out, flags)
        }
        storeInfo.writeToParcel(out, flags)
        out.writeFloat(taxes)
        out.writeFloat(totalPrice)
        out.writeString(uniqueOrderNumber)
    }

    // Rebuilds an instance from a parcel written by writeToParcel. It must be positioned at the
    // start of that data.
    class ParcelCreator : Parcelable.Creator<GuestOrderDetails> {
        override fun createFromParcel(parcel: Parcel): GuestOrderDetails {
            // Each readString()!! throws if the parcel holds a null string at that position. That
            // happens only if the data did not come from writeToParcel, because those properties
            // are non-null.
            return GuestOrderDetails(
                accountId = parcel.readInt(),
                appOrderNumber = parcel.readString()!!,
                cvOrderNumber = parcel.readString()!!,
                footers = CartFooter.CREATOR.createFromParcel(parcel),
                compartmentNumber = parcel.createStringArrayList(),
                cultureCode = parcel.readString()!!,
                customerName = parcel.readString()!!,
                dateTime = LceDateTime.CREATOR.createFromParcel(parcel),
                deliveryId = parcel.readInt(),
                deliveryPrice = parcel.readFloat(),
                emailAddress = parcel.readString()!!,
                subtotal = parcel.readFloat(),
                itemsOrdered = ArrayList<MenuItemOrdered>().apply {
                    // The count is read once and then drives the loop. A count of 0 leaves the
                    // list empty and consumes nothing more.
                    repeat(parcel.readInt()) {
                        add(MenuItemOrdered.CREATOR.createFromParcel(parcel))
                    }
                },
                message = parcel.readString()!!,
                orderDateTime = LceDateTime.CREATOR.createFromParcel(parcel),
                orderId = parcel.readInt(),
                orderPickupNumber = parcel.readString()!!,
                trackerAvailable = parcel.readInt() != 0,
                pickupDateTime = LceDateTime.CREATOR.createFromParcel(parcel),
                portalImage = parcel.readString()!!,
                promiseTimeDetails = ArrayList<PromiseTimeDetails>().apply {
                    // The list is rebuilt as an ArrayList even though the property is typed as
                    // List.
                    repeat(parcel.readInt()) {
                        add(PromiseTimeDetails.CREATOR.createFromParcel(parcel))
                    }
                },
                promoAppliedAmount = parcel.readDouble(),
                promoAppliedText = parcel.readString()!!,
                promotions = ArrayList<Promotion>().apply {
                    // Each Promotion consumes its own block through Promotion.CREATOR, matching
                    // promotion.writeToParcel.
                    repeat(parcel.readInt()) {
                        add(Promotion.CREATOR.createFromParcel(parcel))
                    }
                },
                qrCodeData = parcel.readString()!!,
                qrCodeEligible = parcel.readInt() != 0,
                qrCodeImageData = parcel.readString()!!,
                serviceMethods = ArrayList<ServiceMethod>().apply {
                    // The service methods come right before storeInfo, matching the write order.
                    repeat(parcel.readInt()) {
                        add(ServiceMethod.CREATOR.createFromParcel(parcel))
                    }
                },
                storeInfo = StoreInfo.CREATOR.createFromParcel(parcel),
                taxes = parcel.readFloat(),
                totalPrice = parcel.readFloat(),
                uniqueOrderNumber = parcel.readString()!!,
            )
        }

        /**
         * Called by the Parcel framework when it needs a typed array to fill, so it returns size
         * null slots.
         */
        override fun newArray(size: Int): Array<GuestOrderDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestOrderDetails> = ParcelCreator()
    }
}
