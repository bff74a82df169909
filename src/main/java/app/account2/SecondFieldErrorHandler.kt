package app.account2

/** Shows or clears the error message on the first name layout. */
class SecondFieldErrorHandler(private val dialog: DeliveryContactBottomSheet) :
    (String?) -> Unit {
    override fun invoke(secondFieldErrorMessage: String?) {
        // Null or empty hides the first name error. Any other text enables the error first and
        // then shows it.
        if (secondFieldErrorMessage.isNullOrEmpty()) {
            dialog.binding.firstNameLayout.isErrorEnabled = false
        } else {
            dialog.binding.firstNameLayout.isErrorEnabled = true
            dialog.binding.firstNameLayout.error = secondFieldErrorMessage
        }
    }
}
