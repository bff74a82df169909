/*
 * Lets delivery screens ask their host to show a message string or to dismiss.
 */
package delivery

interface DeliveryCallback {
    fun showMessage(message: String)

    fun dismiss()
}
