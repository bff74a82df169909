package com.alvolio.webservice.json

/**
 * The response carries no token, so the caller supplies it; a null token passes through unchanged.
 */
public fun AccountResponse.toAccount(token: String?): Account = Account(
    accountId = accountId,
    active = active,
    email = emailAddress,
    accountToken = token,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    caslAcceptance = caSLAcceptance,
    optinMarketing = marketingOptIn,
    physicalLimitation = physicalLimitation,
    blind = blind,
    reachRestriction = reachRestriction
)
