/*
 * Shows the given text as the error on the fragment's registered-email field.
 */
package confirmorder

class EmailErrorSetter(val fragment: GuestAccountExistsFragment) : (String) -> Unit {

  override fun invoke(errorEmail: String) {
    fragment.binding.registeredEmail.error = errorEmail
  }
}
