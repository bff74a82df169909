/*
 * Holds one remote config key and its value rendered as a string.
 */
package app.debugsettings

data class FrcDebugValue(val key: String, val value: String) {
    override fun toString(): String {
        return "FrcDebugValueModel(key=${key}, value=${value})"
    }
}
