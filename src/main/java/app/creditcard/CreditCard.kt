package app.creditcard

/**
 * Only showCardOnFileError is read-only. Expiry month and year exist as both Int and String
 * fields, which default to zero and empty.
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
)
