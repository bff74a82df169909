package app.account2

/** Shows or clears the error message on the mobile number layout. */
class FirstFieldErrorHandler(private val dialog: DeliveryContactBottomSheet) :
    (String?) -> Unit {
    override fun invoke(firstFieldErrorMessage: String?) {
        // Null or empty hides the mobile number error. Any other text enables the error first and
        // then shows it.
        if (firstFieldErrorMessage.isNullOrEmpty()) {
            dialog.binding.mobileNumberLayout.isErrorEnabled = false
        } else {
            dialog.binding.mobileNumberLayout.isErrorEnabled = true
            dialog.binding.mobileNumberLayout.error = firstFieldErrorMessage
        }
    }
}
