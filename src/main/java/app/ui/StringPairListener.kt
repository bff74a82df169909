/*
 * Callback that passes two String values in one call, first then second.
 */
package app.ui

interface StringPairListener {
    fun onStringPair(first: String, second: String)
}
