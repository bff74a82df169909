/*
 * Callback that passes a single String value to its implementer.
 */
package app.ui

interface StringListener {
    fun onValue(value: String)
}
