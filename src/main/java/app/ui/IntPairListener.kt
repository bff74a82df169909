/*
 * Callback that takes two Int values in one call, first then second.
 */
package app.ui

interface IntPairListener {
    fun onIntPair(first: Int, second: Int)
}
