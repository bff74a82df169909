package app.creditcard

/** The customer's name as the payment sheet and the order show it: first and last name, either may be missing. */
class NameFormatter {
    fun formatFullName(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName, lastName).map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")
}
