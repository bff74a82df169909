/*
 * Builds an account update request by copying values out of an Account into flat Gson-named fields
 * when the object is constructed. These fields are sent alongside the device id, the app id and
 * whatever CommonParameters adds.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import app.ui.helpers.toStringOrEmpty
import com.google.gson.annotations.SerializedName

data class UpdateAccountRequest(
    val account: Account,
    @field:SerializedName("DeviceId") val deviceId: String,
    @field:SerializedName("AppId") val appId: String = "YOUR_APP_ID"
) : CommonParameters() {

    /**
     * Each initializer below runs once when the request is built, so later changes to account are
     * not reflected in the request.
     */
    @field:SerializedName("EmailAddress")
    val emailAddress: String = account.emailAddress

    @field:SerializedName("Password")
    val password: String = account.password.toStringOrEmpty()

    @field:SerializedName("FirstName")
    val firstName: String = account.firstName.toStringOrEmpty()

    @field:SerializedName("LastName")
    val lastName: String = account.lastName.toStringOrEmpty()

    @field:SerializedName("PhoneNumber")
    val phoneNumber: String = account.phoneNumber.toStringOrEmpty()

    @field:SerializedName("MarketingOptIn")
    val marketingOptIn: Boolean = account.hasMarketingOptIn

    /**
     * Always exactly three entries in this fixed order, each pairing a key string with the
     * matching Account flag.
     */
    @field:SerializedName("AccountAgreements")
    val accountAgreements: List<AccountAgreementItem> = mutableListOf<AccountAgreementItem>().apply {
        add(AccountAgreementItem("PhysicalLimitation", account.hasPhysicalLimitation))
        add(AccountAgreementItem("Blind", account.isBlind))
        add(AccountAgreementItem("ReachRestriction", account.hasReachRestriction))
    }
}
