package com.alvolio.checkout

import androidx.annotation.Keep
import app.checkout.Address2
import app.cart.CartState
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.AccountAgreementItem
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.PaymentToken
import helpers.toStringOrEmpty
import helpers.toStringOrNull
import json.JsonName
import logging.withTag

@Keep
class ConfirmOrderRequest(
    account: Account?,
    token: PaymentToken?,
    cart: CartState,
    @JsonName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @JsonName("LocationNumber")
    val locationNumber: Int? = 0,
    @JsonName("DeviceRegistrationId")
    var deviceRegistrationId: String? = null,
    @JsonName("DeviceLatitude")
    val deviceLatitude: String? = null,
    @JsonName("DeviceLongitude")
    val deviceLongitude: String? = null,
    @Transient
    val cardCvv: String? = null,
    @JsonName("DeviceId")
    val deviceId: String,
    @JsonName("AppId")
    var appId: String = "YOUR_APP_ID",
    @JsonName("Factura")
    val factura: Factura,
    val isContactlessDelivery: Boolean = false,
    @JsonName("SaveOnFile")
    val saveOnFile: Boolean = false,
) : CommonParameters() {
    @JsonName("EmailAddress")
    private val emailAddress = account?.emailAddress

    @JsonName("Password")
    private val password = account?.password

    @JsonName("FirstName")
    private val firstName = account?.firstName

    @JsonName("LastName")
    private val lastName = account?.lastName

    @JsonName("PhoneNumber")
    private val phoneNumber = account?.phoneNumber

    @JsonName("NameOnCard")
    private val nameOnCard = token?.nameOnCard

    @JsonName("CardholderFirstName")
    private val cardholderFirstName = token?.cardholderFirstName

    @JsonName("CardholderLastName")
    private val cardholderLastName = token?.cardholderLastName

    @JsonName("LastFour")
    private val lastFour = token?.lastFour

    @JsonName("FirstSix")
    private val firstSix = token?.firstSix

    @JsonName("CardNetworkType")
    private val cardNetworkType = token?.formattedCardNetworkType

    /**
     * Always sent as CC, whatever kind of card the token describes.
     */
    @JsonName("CardType")
    private val cardType = "CC"

    @JsonName("CardExpDate")
    private val cardExpDate = token?.expirationDate

    @JsonName("CVV")
    private var cvv = cardCvv

    @JsonName("TicketTotalId")
    private val ticketTotalId = cart.pendingCount

    @JsonName("AppOrderNumber")
    private val appOrderNumber = cart.paymentReference

    @JsonName("FutureOrderTime")
    private val futureOrderTime = cart.requestedTime.toStringOrNull()

    /**
     * Built even when the token is null, with every address field then null.
     */
    @JsonName("BillToAddress")
    private val billToAddress =
        Address2(
            token?.billingAddress1,
            token?.city,
            token?.state,
            token?.zipCode,
        )

    @JsonName("PaypageRegistrationId")
    private var paypageRegistrationId: String? = token?.paypageRegistrationId

    @JsonName("PaymentToken")
    private var paymentToken: String? = token?.paymentToken

    /**
     * True exactly when the cart has a requested time, whatever that time is.
     */
    @JsonName("PromisedDateIsCustomerSelected")
    private val promisedDateIsCustomerSelected = cart.requestedTime?.let { true } ?: false

    /**
     * Order modes below 1, such as 0, are sent as 1; others pass through unchanged.
     */
    @JsonName("ServiceMethod")
    private val serviceMethod = cart.orderMode.let { if (it < 1) 1 else it }

    @JsonName("Delivery")
    private val delivery =
        ConfirmOrderDelivery().apply {
            // Only order mode 4 fills in delivery details; other modes leave the object as
            // constructed, with no customer.
            if (cart.orderMode == 4) {
                val address = cart.deliveryCustomer?.address
                address?.let {
                    // Without contactless delivery, a no-contact request is written into the instructions
                    if (it.isNoContact && !this@ConfirmOrderRequest.isContactlessDelivery) {
                        // For example, instructions "Ring bell" become "No contact - Leave at
                        // Door.  Ring bell".
                        it.instructions = "No contact - Leave at Door.  ${it.instructions.toStringOrEmpty()}"
                    } else if (!this@ConfirmOrderRequest.isContactlessDelivery) {
                        val x = it.instructions.toStringOrEmpty()
                    } else {
                        // With contactless delivery on, the no-contact choice goes into the flag
                        // instead of the instructions.
                        this.isContactlessDelivery = it.isNoContact
                    }
                }
                // Set even when the customer has no address, in which case the instructions step
                // is skipped.
                this.customer = cart.deliveryCustomer
            }
        }

    /**
     * A null account sends false for this and every following acceptance and agreement flag.
     */
    @JsonName("CASLAcceptance")
    private val caSlAcceptance = account?.let { it.hasCASLAcceptance } ?: false

    @JsonName("MarketingOptIn")
    private val marketingOptIn = account?.let { it.hasMarketingOptIn } ?: false

    /**
     * Always exactly these three items in this order, each false when the account is null.
     */
    @JsonName("AccountAgreements")
    private var accountAgreements =
        listOf(
            AccountAgreementItem("PhysicalLimitation", account?.let { it.hasPhysicalLimitation } ?: false),
            AccountAgreementItem("Blind", account?.let { it.isBlind } ?: false),
            AccountAgreementItem("ReachRestriction", account?.let { it.hasReachRestriction } ?: false),
        )

    @JsonName("WalletType")
    private val walletType = cart.paymentType

    /**
     * Logs the wallet type once each time a request is built.
     */
    init {
        "WALLET_TYPE".withTag().info(walletType)
    }
}
