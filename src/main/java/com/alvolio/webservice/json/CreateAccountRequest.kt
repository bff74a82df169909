/*
 * Builds the account-creation JSON body by copying Account values into serialized fields once, at
 * construction. The transient Account itself is not written, and the three accessibility flags
 * appear twice: as top-level booleans and as named agreement entries.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName
import com.alvolio.webservice.CommonParameters
import app.ui.helpers.toStringOrEmpty
/**
 * JvmOverloads lets Java callers omit appId, which then takes its default.
 */
data class CreateAccountRequest @JvmOverloads constructor(
        @Transient
        val account: Account,
        @SerializedName("DeviceId") val deviceId: String,
        @SerializedName("AppId") val appId: String = "CREATE_ACCOUNT_APP_ID_PLACEHOLDER"
) : CommonParameters() {

    @SerializedName("EmailAddress")
    val emailAddress = account.emailAddress
    /**
     * A null password is sent as an empty string rather than dropped from the output.
     */
    @SerializedName("Password")
    val password = account.password ?: ""
    @SerializedName("FirstName")
    val firstName = account.firstName.toStringOrEmpty()
    @SerializedName("LastName")
    val lastName = account.lastName.toStringOrEmpty()
    @SerializedName("PhoneNumber")
    val phoneNumber = account.phoneNumber.toStringOrEmpty()
    @SerializedName("TOSVersion")
    val tosVersion = account.tosVersion
    @SerializedName("PPVersion")
    val ppVersion = account.ppVersion
    @SerializedName("CASLAcceptance")
    val calsAcceptance = account.hasCASLAcceptance
    @SerializedName("MarketingOptIn")
    val marketingOptIn = account.hasMarketingOptIn
    @SerializedName("AccountAgreements")
    val accountAgreements: MutableList<AccountAgreementItem> = ArrayList()
    /**
     * Gson reads fields reflectively, so these private fields are still written.
     */
    @SerializedName("PhysicalLimitation")
    private val physicalLimitation = account.hasPhysicalLimitation
    @SerializedName("Blind")
    private val blind = account.isBlind
    @SerializedName("ReachRestriction")
    private val reachRestriction = account.hasReachRestriction

    /**
     * Runs after the property initializers above, so accountAgreements already exists; placed
     * before it, the list would still be null.
     */
    init {
        accountAgreements.add(AccountAgreementItem("PhysicalLimitation", account.hasPhysicalLimitation))
        accountAgreements.add(AccountAgreementItem("Blind", account.isBlind))
        accountAgreements.add(AccountAgreementItem("ReachRestriction", account.hasReachRestriction))
    }
}
