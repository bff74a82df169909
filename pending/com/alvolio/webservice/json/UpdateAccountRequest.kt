package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import helpers.toStringOrEmpty
import z9.b_2

data class UpdateAccountRequest(
    val account: Account,
    @field:b_2("DeviceId") val deviceId: String,
    @field:b_2("AppId") val appId: String = "YOUR_APP_ID"
) : CommonParameters() {

    /**
     * These fields are copied from account once, when the request is built, so later changes to
     * account are not sent.
     */
    @field:b_2("EmailAddress")
    val emailAddress: String = account.emailAddress

    @field:b_2("Password")
    val password: String = account.password.toStringOrEmpty()

    @field:b_2("FirstName")
    val firstName: String = account.firstName.toStringOrEmpty()

    @field:b_2("LastName")
    val lastName: String = account.lastName.toStringOrEmpty()

    @field:b_2("PhoneNumber")
    val phoneNumber: String = account.phoneNumber.toStringOrEmpty()

    @field:b_2("MarketingOptIn")
    val marketingOptIn: Boolean = account.hasMarketingOptIn

    @field:b_2("AccountAgreements")
    val accountAgreements: List<AccountAgreementItem> = mutableListOf<AccountAgreementItem>().apply {
        add(AccountAgreementItem("PhysicalLimitation", account.hasPhysicalLimitation))
        add(AccountAgreementItem("Blind", account.isBlind))
        add(AccountAgreementItem("ReachRestriction", account.hasReachRestriction))
    }
}
