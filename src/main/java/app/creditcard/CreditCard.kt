/*
 * Holds the card and billing details for a payment in one mutable data class. A second set of
 * properties has no storage of its own: each reads and writes one of the constructor fields under
 * another name, so a change made through either name shows up in both.
 */
package app.creditcard

/**
 * Only constructor properties take part in equals, hashCode, toString and copy, so isGuestUser is
 * left out of comparisons and is reset to false on a copy.
 */
data class CreditCard(
    var ccName: String? = null,
    var ccFirstName: String? = null,
    var ccLastName: String? = null,
    var ccNumber: String = "",
    var ccCsc: String? = null,
    var ccLastFour: String = "",
    var ccFirstSix: String = "",
    var ccStreet: String = "",
    var ccCity: String = "",
    var ccState: String = "",
    var ccZip: String = "",
    var ccPhoneNumber: String? = null,
    var cardNetworkType: String = "",
    var saveCardOnFile: Boolean = false,
    val showCardOnFileError: Boolean = false,
    var ccMonth: Int = 0,
    var exprMonth: String = "",
    var ccYear: Int = 0,
    var exprYear: String = "",
    var cvvLength: Int = 0,
    var fullExprDate: String = "",
    var repeatUser: Boolean = false,
) {
    /** Set for a guest's card. */
    var isGuestUser: Boolean = false

    // The names the card form's binding uses for the fields above.
    var firstName: String?
        get() = ccFirstName
        set(value) {
            ccFirstName = value
        }

    var lastName: String?
        get() = ccLastName
        set(value) {
            ccLastName = value
        }

    var phone: String?
        get() = ccPhoneNumber
        set(value) {
            ccPhoneNumber = value
        }

    var nameOnCard: String?
        get() = ccName
        set(value) {
            ccName = value
        }

    var securityCode: String?
        get() = ccCsc
        set(value) {
            ccCsc = value
        }

    var securityCodeLength: Int
        get() = cvvLength
        set(value) {
            cvvLength = value
        }

    var street: String
        get() = ccStreet
        set(value) {
            ccStreet = value
        }

    var city: String
        get() = ccCity
        set(value) {
            ccCity = value
        }

    var state: String
        get() = ccState
        set(value) {
            ccState = value
        }

    var cardNumber: String
        get() = ccNumber
        set(value) {
            ccNumber = value
        }

    /**
     * The last four and first six digits are stored as separate fields; nothing here derives them
     * from cardNumber, so they must be set alongside it.
     */
    var lastFourDigits: String
        get() = ccLastFour
        set(value) {
            ccLastFour = value
        }

    var firstSixDigits: String
        get() = ccFirstSix
        set(value) {
            ccFirstSix = value
        }

    var cardType: String
        get() = cardNetworkType
        set(value) {
            cardNetworkType = value
        }

    /**
     * The numeric month and year and their text forms are separate fields, so setting
     * expirationMonth leaves expirationMonthText and expirationDate unchanged, and each numeric
     * field stays 0 until it is set.
     */
    var expirationMonth: Int
        get() = ccMonth
        set(value) {
            ccMonth = value
        }

    var expirationMonthText: String
        get() = exprMonth
        set(value) {
            exprMonth = value
        }

    var expirationYear: Int
        get() = ccYear
        set(value) {
            ccYear = value
        }

    var expirationYearText: String
        get() = exprYear
        set(value) {
            exprYear = value
        }

    var expirationDate: String
        get() = fullExprDate
        set(value) {
            fullExprDate = value
        }

    var zipCode: String
        get() = ccZip
        set(value) {
            ccZip = value
        }

    /**
     * saveCardOnFile can change through this alias, but showCardOnFileError is a val and changes
     * only by building a new instance or calling copy.
     */
    var saveToFile: Boolean
        get() = saveCardOnFile
        set(value) {
            saveCardOnFile = value
        }
}
