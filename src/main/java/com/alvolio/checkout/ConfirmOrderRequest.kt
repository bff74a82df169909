/*
 * Builds the order-confirmation request body that Gson serializes, flattening account, payment
 * token and cart state into named private fields. The account, token and cart arguments are not
 * stored; each field reads them once during construction. A null account or token leaves the
 * fields derived from it null. Delivery data is filled in only for order mode 4. Construction ends
 * by logging the wallet type.
 */
package com.alvolio.checkout

import androidx.annotation.Keep
import app.checkout.Address as Address2
import app.cart.CartState
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.AccountAgreementItem
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.PaymentToken
import app.ui.helpers.toStringOrEmpty
import app.ui.helpers.toStringOrNull
import com.google.gson.annotations.SerializedName
import logging.withTag

@Keep
class ConfirmOrderRequest(
    account: Account?,
    token: PaymentToken?,
    cart: CartState,
    @SerializedName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @SerializedName("LocationNumber")
    val locationNumber: Int? = 0,
    @SerializedName("DeviceRegistrationId")
    var deviceRegistrationId: String? = null,
    @SerializedName("DeviceLatitude")
    val deviceLatitude: String? = null,
    @SerializedName("DeviceLongitude")
    val deviceLongitude: String? = null,
    @Transient
    val cardCvv: String? = null,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    var appId: String = "YOUR_APP_ID",
    @SerializedName("Factura")
    val factura: Factura,
    val isContactlessDelivery: Boolean = false,
    @SerializedName("SaveOnFile")
    val saveOnFile: Boolean = false,
) : CommonParameters() {
    /**
     * A null account leaves this and the other account-derived fields null, and Gson by default
     * omits null fields from the output.
     */
    @SerializedName("EmailAddress")
    private val emailAddress = account?.emailAddress

    @SerializedName("Password")
    private val password = account?.password

    @SerializedName("FirstName")
    private val firstName = account?.firstName

    @SerializedName("LastName")
    private val lastName = account?.lastName

    @SerializedName("PhoneNumber")
    private val phoneNumber = account?.phoneNumber

    @SerializedName("NameOnCard")
    private val nameOnCard = token?.nameOnCard

    @SerializedName("CardholderFirstName")
    private val cardholderFirstName = token?.cardholderFirstName

    @SerializedName("CardholderLastName")
    private val cardholderLastName = token?.cardholderLastName

    @SerializedName("LastFour")
    private val lastFour = token?.lastFour

    @SerializedName("FirstSix")
    private val firstSix = token?.firstSix

    @SerializedName("CardNetworkType")
    private val cardNetworkType = token?.formattedCardNetworkType

    /**
     * Fixed value, sent even when no token is given.
     */
    @SerializedName("CardType")
    private val cardType = "CC"

    @SerializedName("CardExpDate")
    private val cardExpDate = token?.expirationDate

    /**
     * cardCvv is transient, so Gson skips it; the CVV reaches the JSON only through this field.
     */
    @SerializedName("CVV")
    private var cvv = cardCvv

    @SerializedName("TicketTotalId")
    private val ticketTotalId = cart.pendingCount

    @SerializedName("AppOrderNumber")
    private val appOrderNumber = cart.paymentReference

    @SerializedName("FutureOrderTime")
    private val futureOrderTime = cart.requestedTime.toStringOrNull()

    /**
     * Always built, so with a null token the request still carries a BillToAddress object whose
     * four parts are all null.
     */
    @SerializedName("BillToAddress")
    private val billToAddress =
        Address2(
            token?.billingAddress1,
            token?.city,
            token?.state,
            token?.zipCode,
        )

    @SerializedName("PaypageRegistrationId")
    private var paypageRegistrationId: String? = token?.paypageRegistrationId

    @SerializedName("PaymentToken")
    private var paymentToken: String? = token?.paymentToken

    /**
     * True exactly when the cart has a requested time; a null requested time gives false.
     */
    @SerializedName("PromisedDateIsCustomerSelected")
    private val promisedDateIsCustomerSelected = cart.requestedTime?.let { true } ?: false

    /**
     * Raises the order mode to at least 1: 0 or -2 becomes 1, while 4 stays 4.
     */
    @SerializedName("ServiceMethod")
    private val serviceMethod = cart.orderMode.let { if (it < 1) 1 else it }

    /**
     * Starts from an empty ConfirmOrderDelivery. Only order mode 4 adds contactless and customer
     * data; other modes send it with its defaults.
     */
    @SerializedName("Delivery")
    private val delivery =
        ConfirmOrderDelivery().apply {
            if (cart.orderMode == 4) {
                val address = cart.deliveryCustomer?.address
                // With no address, the instructions and contactless flag are left alone, but the
                // customer is still set below.
                address?.let {
                    // Without contactless delivery, a no-contact request is written into the instructions
                    if (it.isNoContact && !this@ConfirmOrderRequest.isContactlessDelivery &&
                        !it.instructions.toStringOrEmpty().startsWith("No contact - Leave at Door.")
                    ) {
                        // Example: instructions "Ring twice" become "No contact - Leave at Door.
                        // Ring twice". The startsWith check stops the prefix being added again
                        // when it is already there.
                        it.instructions = "No contact - Leave at Door.  ${it.instructions.toStringOrEmpty()}"
                    } else if (!this@ConfirmOrderRequest.isContactlessDelivery) {
                        val x = it.instructions.toStringOrEmpty()
                    } else {
                        // With contactless delivery on, the instructions stay unchanged and the
                        // address's no-contact choice is carried by the delivery flag instead.
                        this.isContactlessDelivery = it.isNoContact
                    }
                }
                // Assigned even when deliveryCustomer is null, which leaves the customer null.
                this.customer = cart.deliveryCustomer
            }
        }

    /**
     * Each account flag falls back to false when there is no account.
     */
    @SerializedName("CASLAcceptance")
    private val caSlAcceptance = account?.let { it.hasCASLAcceptance } ?: false

    @SerializedName("MarketingOptIn")
    private val marketingOptIn = account?.let { it.hasMarketingOptIn } ?: false

    /**
     * Always three agreements in this order, each false without an account.
     */
    @SerializedName("AccountAgreements")
    private var accountAgreements =
        listOf(
            AccountAgreementItem("PhysicalLimitation", account?.let { it.hasPhysicalLimitation } ?: false),
            AccountAgreementItem("Blind", account?.let { it.isBlind } ?: false),
            AccountAgreementItem("ReachRestriction", account?.let { it.hasReachRestriction } ?: false),
        )

    @SerializedName("WalletType")
    private val walletType = cart.getPaymentType()

    /**
     * Declared last so walletType is already set when this runs, because property initializers and
     * init blocks run top to bottom.
     */
    init {
        "WALLET_TYPE".withTag().info(walletType)
    }
}
