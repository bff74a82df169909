/*
 * Account holds a user's profile, consent flags and accessibility needs, and it is passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and CREATOR
 * reads them back in that same order, so the two must always change together. Booleans travel as 1
 * or 0 ints, while the nullable showAnimation goes through writeValue so that null survives the
 * trip. The secondary constructor and the top-level factory build accounts from form input and
 * leave every other field at its default.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable

/**
 * Unless a caller supplies them, aId starts at 0, active at -1, and both tosVersion and ppVersion
 * at 2.
 */
data class Account(
    var aId: Int = 0,
    var active: Int = -1,
    var emailAddress: String = "",
    var password: String? = "",
    var firstName: String? = "",
    var lastName: String? = "",
    var phoneNumber: String? = "",
    var tosVersion: Int = 2,
    var ppVersion: Int = 2,
    var hasCASLAcceptance: Boolean = false,
    var hasMarketingOptIn: Boolean = false,
    var hasPhysicalLimitation: Boolean = false,
    var isBlind: Boolean = false,
    var hasReachRestriction: Boolean = false,
    var isGuestUser: Boolean = false,
    // A new account's welcome animation, which home plays once after the account is created.
    var showAnimation: Boolean? = null,
    var animationUrl: String? = null,
) : Parcelable {
    /** The guest contact form's account; its email and SMS opt-ins count as the marketing opt-in. */
    constructor(
        firstName: String?,
        lastName: String?,
        emailAddress: String,
        phone: String?,
        marketingOptIn: Boolean = false,
        emailOptIn: Boolean = false,
        smsOptIn: Boolean = false,
        isGuest: Boolean,
    ) : this(
        emailAddress = emailAddress,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phone,
        hasMarketingOptIn = marketingOptIn || emailOptIn || smsOptIn,
        isGuestUser = isGuest,
    )

    override fun describeContents() = 0

    /**
     * The order of these writes is the parcel layout. A field added here must be read at the same
     * position in createFromParcel, or every later field reads shifted values.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(aId)
        out.writeInt(active)
        // emailAddress is non-null, and the reader asserts this with !!, so a null here would
        // throw when the account is unparcelled.
        out.writeString(emailAddress)
        out.writeString(password)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(phoneNumber)
        out.writeInt(tosVersion)
        out.writeInt(ppVersion)
        // Each flag is written as 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        out.writeInt(if (hasCASLAcceptance) 1 else 0)
        out.writeInt(if (hasMarketingOptIn) 1 else 0)
        out.writeInt(if (hasPhysicalLimitation) 1 else 0)
        out.writeInt(if (isBlind) 1 else 0)
        out.writeInt(if (hasReachRestriction) 1 else 0)
        out.writeInt(if (isGuestUser) 1 else 0)
        // writeValue keeps null distinct from false for this nullable Boolean, which a plain
        // writeInt could not do.
        out.writeValue(showAnimation)
        out.writeString(animationUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> =
            object : Parcelable.Creator<Account> {
                // Reads are positional and follow writeToParcel exactly. A mismatch raises no
                // error but quietly assigns values to the wrong fields, for example a tosVersion
                // int landing in ppVersion.
                override fun createFromParcel(parcel: Parcel) =
                    Account(
                        aId = parcel.readInt(),
                        active = parcel.readInt(),
                        emailAddress = parcel.readString()!!,
                        password = parcel.readString(),
                        firstName = parcel.readString(),
                        lastName = parcel.readString(),
                        phoneNumber = parcel.readString(),
                        tosVersion = parcel.readInt(),
                        ppVersion = parcel.readInt(),
                        hasCASLAcceptance = parcel.readInt() != 0,
                        hasMarketingOptIn = parcel.readInt() != 0,
                        hasPhysicalLimitation = parcel.readInt() != 0,
                        isBlind = parcel.readInt() != 0,
                        hasReachRestriction = parcel.readInt() != 0,
                        isGuestUser = parcel.readInt() != 0,
                        showAnimation = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                        animationUrl = parcel.readString(),
                    )

                // Returns an array of the requested size filled with nulls, for the framework to
                // populate.
                override fun newArray(size: Int) = arrayOfNulls<Account>(size)
            }
    }
}

/** A new account as the create-account form fills it. */
@Suppress("UNUSED_PARAMETER")
fun Account(
    email: String,
    password: String?,
    firstName: String?,
    lastName: String?,
    phone: String?,
    isCanadaTOSAccepted: Boolean,
    isTOSAccepted: Boolean,
    isPPOrMarketingOptIn: Boolean,
    isPPAccepted: Boolean,
    isMarketingOptIn: Boolean,
): Account = Account(
    emailAddress = email,
    password = password,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phone,
    hasCASLAcceptance = isCanadaTOSAccepted,
    hasMarketingOptIn = isMarketingOptIn,
)
