/*
 * Converts a deserialized account response into the app's Account model, adding a separately
 * supplied token.
 */
package com.alvolio.webservice.json

/**
 * Password comes from the caller's token, not the response, so a null token yields a null
 * password.
 */
public fun AccountResponse.toAccount(token: String?): Account = Account(
    aId = accountId,
    active = active,
    emailAddress = emailAddress,
    password = token,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    hasCASLAcceptance = caSLAcceptance,
    hasMarketingOptIn = marketingOptIn,
    hasPhysicalLimitation = physicalLimitation,
    isBlind = blind,
    hasReachRestriction = reachRestriction
)
