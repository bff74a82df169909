/*
 * Carries one error message for each manual address field (street, city, state and zip code). Each
 * message defaults to an empty string but can also be null, and equals treats null and empty as
 * different values.
 */
package delivery

class DeliveryAddressManualEntryFormErrors(
    val streetErrorMessage: String? = "",
    val cityErrorMessage: String? = "",
    val stateErrorMessage: String? = "",
    val zipCodeErrorMessage: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryAddressManualEntryFormErrors) return false

        if (streetErrorMessage != other.streetErrorMessage) return false
        if (cityErrorMessage != other.cityErrorMessage) return false
        if (stateErrorMessage != other.stateErrorMessage) return false
        if (zipCodeErrorMessage != other.zipCodeErrorMessage) return false

        return true
    }

    /**
     * Combines the four messages with the multiply-by-31 pattern. A null message adds 0 through
     * Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = streetErrorMessage.hashCode()
        result = 31 * result + cityErrorMessage.hashCode()
        result = 31 * result + stateErrorMessage.hashCode()
        result = 31 * result + zipCodeErrorMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryAddressManualEntryFormErrors(streetErrorMessage=$streetErrorMessage, cityErrorMessage=$cityErrorMessage, stateErrorMessage=$stateErrorMessage, zipCodeErrorMessage=$zipCodeErrorMessage)"
    }
}
