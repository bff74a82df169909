/*
 * Called by the sheet's action handler on an Update action, before dismissal.
 */
package app.account2

interface DeliveryContactCallback {
    fun updateDeliveryContactInformation()
}
