package errordata

/**
 * What checkout shows when placing an order fails: the header, its sub and info lines, the
 * button text (the order number line) and the server's status code.
 */
data class ErrorMessageData(
    val mainMessage: String? = null,
    val subMessage: String? = null,
    val infoMessage: String? = null,
    val orderNumber: String? = null,
    val statusCode: String? = null,
)
