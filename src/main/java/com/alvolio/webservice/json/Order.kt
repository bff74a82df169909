/*
 * Holds one order as the server returns it: Gson fills the constructor properties from the JSON
 * keys named in each SerializedName, and the order can be passed through an Android Parcel.
 * writeToParcel flattens the fields in a fixed sequence, and OrderCreator.createFromParcel reads
 * them back in exactly that sequence, so the two must change together. Nested objects serialize
 * themselves through their own writeToParcel and CREATOR. Each list is preceded by its size, and
 * each nullable nested object by a 0/1 presence flag. The computed properties derive a promised
 * end time, delivery status and in-store payment from the parsed data.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Order(
        @SerializedName("OrderId")
        var orderId: Int,
        @SerializedName("OrderStatusGroup")
        var orderStatusGroup: Int,
        @SerializedName("OrderTrackerAvailable")
        var isOrderTrackerAvailable: Boolean,
        @SerializedName("EmailAddress")
        var emailAddress: String,
        @SerializedName("CVOrderNumber")
        var cvOrderNumber: Int,
        @SerializedName("AppOrderNumber")
        var appOrderNumber: String,
        @SerializedName("UniqueOrderNumber")
        var uniqueOrderNumber: String,
        @SerializedName("QRCodeEligible")
        var qrCodeEligible: Boolean,
        @SerializedName("QRCodeImageData")
        var qrCodeImageData: String?,
        @SerializedName("CompartmentNumber")
        var compartmentNumber: ArrayList<String>?,
        @SerializedName("PortalIdentifierImage")
        var portalIdentifierImage: String?,
        @SerializedName("MenuItemsOrdered")
        var menuItemsOrdered: ArrayList<MenuItemOrdered>,
        @SerializedName("CartTotalPrices")
        var cartTotalPrices: CartFooter,
        @SerializedName("OrderDateTime")
        var orderDateTime: LceDateTime?,
        @SerializedName("PickupDateTime")
        var pickupDateTime: LceDateTime?,
        @SerializedName("PaymentDetails")
        var paymentDetails: PaymentDetails,
        @SerializedName("StoreInfo")
        var storeInfo: StoreInfo?,
        @SerializedName("TotalPrice")
        var totalPrice: Double,
        @SerializedName("Message")
        var message: String?,
        @SerializedName("ServiceMethod")
        var serviceMethod: String?,
        @SerializedName("ServiceMethods")
        var serviceMethods: List<ServiceMethod>,
        @SerializedName("Delivery")
        var delivery: ConfirmOrderDelivery?,
        @SerializedName("IsDeliveryOrder")
        var isDeliveryOrder: Boolean,
        @SerializedName("InStorePayment")
        var isInStorePayment: Boolean,
        @SerializedName("PromiseTimeDetails")
        var promiseTimeDetails: List<PromiseTimeDetails>
) : Parcelable {

    // Needs at least one entry in promiseTimeDetails; with an empty list, indexing [0] throws
    // IndexOutOfBoundsException.
    val promisedEndDateTime: String
        get() = promiseTimeDetails[0].promisedEndDateTime

    // Every write here has a matching read at the same position in createFromParcel. Reordering,
    // adding or dropping one field on only one side shifts every later read and corrupts the
    // rebuilt order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(orderId)
        out.writeInt(orderStatusGroup)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        out.writeInt(if (isOrderTrackerAvailable) 1 else 0)
        out.writeString(emailAddress)
        out.writeInt(cvOrderNumber)
        out.writeString(appOrderNumber)
        out.writeString(uniqueOrderNumber)
        out.writeInt(if (qrCodeEligible) 1 else 0)
        out.writeString(qrCodeImageData)
        // writeStringList records a null list distinctly, and createStringArrayList then returns
        // null, so a missing compartmentNumber stays null after the round trip.
        out.writeStringList(compartmentNumber)
        out.writeString(portalIdentifierImage)
        // The count goes first so the reader knows how many MenuItemOrdered records to pull before
        // moving on to cartTotalPrices.
        out.writeInt(menuItemsOrdered.size)
        menuItemsOrdered.forEach { it.writeToParcel(out, flags) }
        cartTotalPrices.writeToParcel(out, flags)
        // The 0/1 flag tells the reader whether an LceDateTime follows. For null, only the 0 is
        // written and the nested object is skipped. The same scheme is used for pickupDateTime,
        // storeInfo and delivery.
        if (orderDateTime == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            orderDateTime!!.writeToParcel(out, flags)
        }
        if (pickupDateTime == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            pickupDateTime!!.writeToParcel(out, flags)
        }
        paymentDetails.writeToParcel(out, flags)
        if (storeInfo == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            storeInfo!!.writeToParcel(out, flags)
        }
        out.writeDouble(totalPrice)
        out.writeString(message)
        out.writeString(serviceMethod)
        // serviceMethods is written as a count followed by its items, like menuItemsOrdered.
        out.writeInt(serviceMethods.size)
        serviceMethods.forEach { it.writeToParcel(out, flags) }
        if (delivery == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            delivery!!.writeToParcel(out, flags)
        }
        out.writeInt(if (isDeliveryOrder) 1 else 0)
        out.writeInt(if (isInStorePayment) 1 else 0)
        // promiseTimeDetails is written last, and createFromParcel reads it last.
        out.writeInt(promiseTimeDetails.size)
        promiseTimeDetails.forEach { it.writeToParcel(out, flags) }
    }

    // Returning 0 declares that the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // This is derived from the first service method only, and is separate from the parsed
    // isDeliveryOrder flag. For example, ids [4, 1] give true, [1, 4] give false, and an empty
    // list gives false.
    val isDelivery: Boolean
        get() = serviceMethods.isNotEmpty() && serviceMethods[0].serviceMethodId == 4

    // Always false for a delivery order as computed by isDelivery. Otherwise it is true only when
    // walletType equals IN_STORE_PAYMENT. For example, first service method id 1 with walletType
    // "InStorePayment" gives true. This is independent of the parsed isInStorePayment field.
    val inStorePayment: Boolean
        get() = if (!isDelivery && paymentDetails.walletType != null) paymentDetails.walletType == IN_STORE_PAYMENT else false

    companion object {
        private const val IN_STORE_PAYMENT = "InStorePayment"
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }

    class OrderCreator : Parcelable.Creator<Order> {
        /**
         * Reads proceed in writeToParcel's order. emailAddress, appOrderNumber and
         * uniqueOrderNumber are non-null properties, so a null read for any of them throws
         * NullPointerException at the !! in the constructor call.
         */
        override fun createFromParcel(parcel: Parcel): Order {
            val orderId = parcel.readInt()
            val orderStatusGroup = parcel.readInt()
            val isOrderTrackerAvailable = parcel.readInt() != 0
            val emailAddress = parcel.readString()
            val cvOrderNumber = parcel.readInt()
            val appOrderNumber = parcel.readString()
            val uniqueOrderNumber = parcel.readString()
            val qrCodeEligible = parcel.readInt() != 0
            val qrCodeImageData = parcel.readString()
            val compartmentNumber = parcel.createStringArrayList()
            val portalIdentifierImage = parcel.readString()
            val menuItemsCount = parcel.readInt()
            // The list is presized from the written count, and exactly that many items are then
            // read.
            val menuItemsOrdered = ArrayList<MenuItemOrdered>(menuItemsCount).apply {
                repeat(menuItemsCount) { add(MenuItemOrdered.CREATOR.createFromParcel(parcel)) }
            }
            val cartTotalPrices = CartFooter.CREATOR.createFromParcel(parcel)
            // A 0 flag means nothing was written for this object, so the reader returns null
            // without calling the nested CREATOR. Any nonzero flag means the object follows.
            val orderDateTime = if (parcel.readInt() == 0) null else LceDateTime.CREATOR.createFromParcel(parcel)
            val pickupDateTime = if (parcel.readInt() == 0) null else LceDateTime.CREATOR.createFromParcel(parcel)
            val paymentDetails = PaymentDetails.CREATOR.createFromParcel(parcel)
            val storeInfo = if (parcel.readInt() == 0) null else StoreInfo.CREATOR.createFromParcel(parcel)
            val totalPrice = parcel.readDouble()
            val message = parcel.readString()
            val serviceMethod = parcel.readString()
            val serviceMethodsCount = parcel.readInt()
            val serviceMethods = ArrayList<ServiceMethod>(serviceMethodsCount).apply {
                repeat(serviceMethodsCount) { add(ServiceMethod.CREATOR.createFromParcel(parcel)) }
            }
            val delivery = if (parcel.readInt() == 0) null else ConfirmOrderDelivery.CREATOR.createFromParcel(parcel)
            val isDeliveryOrder = parcel.readInt() != 0
            val isInStorePayment = parcel.readInt() != 0
            val promiseTimeDetailsCount = parcel.readInt()
            val promiseTimeDetails = ArrayList<PromiseTimeDetails>(promiseTimeDetailsCount).apply {
                repeat(promiseTimeDetailsCount) { add(PromiseTimeDetails.CREATOR.createFromParcel(parcel)) }
            }
            return Order(
                    orderId,
                    orderStatusGroup,
                    isOrderTrackerAvailable,
                    emailAddress!!,
                    cvOrderNumber,
                    appOrderNumber!!,
                    uniqueOrderNumber!!,
                    qrCodeEligible,
                    qrCodeImageData,
                    compartmentNumber,
                    portalIdentifierImage,
                    menuItemsOrdered,
                    cartTotalPrices,
                    orderDateTime,
                    pickupDateTime,
                    paymentDetails,
                    storeInfo,
                    totalPrice,
                    message,
                    serviceMethod,
                    serviceMethods,
                    delivery,
                    isDeliveryOrder,
                    isInStorePayment,
                    promiseTimeDetails
            )
        }

        /**
         * Supplies typed arrays of empty slots for Parcel when it reads arrays of Order.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
