/*
 * Shows the fragment's loading dialog through cbHelper while loading is true, and dismisses it
 * when loading is false.
 */
package app.creditcard

// Observes loading state
internal class LoadingStateObserver(
    private val fragment: PaymentMethodsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.cbHelper.value.show(fragment.childFragmentManager)
        } else fragment.cbHelper.value.dismiss()
    }
}
