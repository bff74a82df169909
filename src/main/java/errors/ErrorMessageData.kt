package errors

/**
 * Title, message and button text of an error dialog; the view models fill one in and post it.
 */
data class ErrorMessageData(
    var title: String? = null,
    var message: String? = null,
    var buttonText: String? = null,
)
