/*
 * Defines custom equality and hashing for arbitrary, possibly null values.
 */
package ui.compose

import androidx.compose.runtime.Stable

@Stable
interface ValueEquivalence {
    fun equals(a: Any?, b: Any?): Boolean
    fun hashCode(value: Any?): Int
}
