package app.account2

/** Shows or clears the error message on the last name layout. */
class ThirdFieldErrorHandler(private val dialog: DeliveryContactBottomSheet) :
    (String?) -> Unit {
    override fun invoke(thirdFieldErrorMessage: String?) {
        // Null or empty hides the last name error. Any other text enables the error first and then
        // shows it.
        if (thirdFieldErrorMessage.isNullOrEmpty()) {
            dialog.binding.lastNameLayout.isErrorEnabled = false
        } else {
            dialog.binding.lastNameLayout.isErrorEnabled = true
            dialog.binding.lastNameLayout.error = thirdFieldErrorMessage
        }
    }
}
