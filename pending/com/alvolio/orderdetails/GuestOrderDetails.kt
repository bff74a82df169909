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
import serialization.JsonName

@Keep
data class GuestOrderDetails(
    @field:JsonName("AccountId")
    val accountId: Int,
    @field:JsonName("AppOrderNumber")
    val appOrderNumber: String,
    @field:JsonName("CVOrderNumber")
    val cvOrderNumber: String,
    @field:JsonName("CartTotalPrices")
    val footers: CartFooter,
    @field:JsonName("CompartmentNumber")
    val compartmentNumber: ArrayList<String>?,
    @field:JsonName("CultureCode")
    val cultureCode: String,
    @field:JsonName("CustomerName")
    val customerName: String,
    @field:JsonName("DateTime")
    val dateTime: LceDateTime,
    @field:JsonName("DeliveryId")
    val deliveryId: Int,
    @field:JsonName("DeliveryPrice")
    val deliveryPrice: Float,
    @field:JsonName("EmailAddress")
    val emailAddress: String,
    @field:JsonName("ItemsPriceSubTotal")
    val subtotal: Float,
    @field:JsonName("MenuItemsOrdered")
    val itemsOrdered: ArrayList<MenuItemOrdered>,
    @field:JsonName("Message")
    val message: String,
    @field:JsonName("OrderDateTime")
    val orderDateTime: LceDateTime,
    @field:JsonName("OrderId")
    val orderId: Int,
    @field:JsonName("OrderPickupNumber")
    val orderPickupNumber: String,
    @field:JsonName("OrderTrackerAvailable")
    val trackerAvailable: Boolean,
    @field:JsonName("PickupDateTime")
    val pickupDateTime: LceDateTime,
    @field:JsonName("PortalIdentifierImage")
    val portalImage: String,
    @field:JsonName("PromiseTimeDetails")
    val promiseTimeDetails: List<PromiseTimeDetails>,
    @field:JsonName("PromoAppliedAmount")
    val promoAppliedAmount: Double,
    @field:JsonName("PromoAppliedText")
    val promoAppliedText: String,
    @field:JsonName("Promotions")
    val promotions: List<Promotion>,
    @field:JsonName("QRCodeData")
    val qrCodeData: String,
    @field:JsonName("QRCodeEligible")
    val qrCodeEligible: Boolean,
    @field:JsonName("QRCodeImageData")
    val qrCodeImageData: String,
    @field:JsonName("ServiceMethods")
    val serviceMethods: List<ServiceMethod>,
    @field:JsonName("StoreInfo")
    val storeInfo: StoreInfo,
    @field:JsonName("Taxes")
    val taxes: Float,
    @field:JsonName("TotalPrice")
    val totalPrice: Float,
    @field:JsonName("UniqueOrderNumber")
    val uniqueOrderNumber: String,
) : Parcelable {
    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Parcel has no field names, so every value here must be written in exactly the order and type
    // that createFromParcel reads it. Adding, removing or reordering one line on only one side
    // shifts every later read.
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(accountId)
        out.writeString(appOrderNumber)
        out.writeString(cvOrderNumber)
        // Nested objects are written with no null marker or class name. The reader calls the
        // matching CREATOR directly, so the two sides must stay paired.
        footers.writeToParcel(out, flags)
        // compartmentNumber is the only nullable field. Parcel writes a null list as a -1 length,
        // and createStringArrayList turns that back into null, so null survives the round trip.
        out.writeStringList(compartmentNumber)
        out.writeString(cultureCode)
        out.writeString(customerName)
        dateTime.writeToParcel(out, flags)
        out.writeInt(deliveryId)
        out.writeFloat(deliveryPrice)
        out.writeString(emailAddress)
        out.writeFloat(subtotal)
        // A count goes first so the reader knows how many items to read back. An empty list writes
        // 0 and comes back as an empty ArrayList.
        out.writeInt(itemsOrdered.size)
        itemsOrdered.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeString(message)
        orderDateTime.writeToParcel(out, flags)
        out.writeInt(orderId)
        out.writeString(orderPickupNumber)
        // Booleans are stored as 1 or 0. The reader treats any non-zero value as true.
        out.writeInt(if (trackerAvailable) 1 else 0)
        pickupDateTime.writeToParcel(out, flags)
        out.writeString(portalImage)
        out.writeInt(promiseTimeDetails.size)
        promiseTimeDetails.forEach { item ->
            item.writeToParcel(out, flags)
        }
        // promoAppliedAmount is a Double, unlike the other prices, which are Floats. It must stay
        // writeDouble/readDouble or the reads after it misalign.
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

    class ParcelCreator : Parcelable.Creator<GuestOrderDetails> {
        override fun createFromParcel(parcel: Parcel): GuestOrderDetails {
            // The reads mirror writeToParcel step for step. Each readString()!! throws if the
            // stream holds a null string. writeToParcel never writes one for these non-null
            // fields.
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
                    // repeat runs once for each item counted by the size that writeToParcel wrote
                    // just before the items.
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
                    repeat(parcel.readInt()) {
                        add(PromiseTimeDetails.CREATOR.createFromParcel(parcel))
                    }
                },
                promoAppliedAmount = parcel.readDouble(),
                promoAppliedText = parcel.readString()!!,
                promotions = ArrayList<Promotion>().apply {
                    repeat(parcel.readInt()) {
                        add(Promotion.CREATOR.createFromParcel(parcel))
                    }
                },
                qrCodeData = parcel.readString()!!,
                qrCodeEligible = parcel.readInt() != 0,
                qrCodeImageData = parcel.readString()!!,
                serviceMethods = ArrayList<ServiceMethod>().apply {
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

        override fun newArray(size: Int): Array<GuestOrderDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestOrderDetails> = ParcelCreator()
    }
}
