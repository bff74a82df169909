/*
 * Holds a contact's names, phone and email, each nullable and defaulting to empty.
 */
package app.account

data class CustomerContact(
    val firstName: String? = "",
    val lastName: String? = "",
    val phoneNumber: String? = "",
    val email: String? = ""
)
