/*
 * Supplies the current time in epoch milliseconds through an interface, and SystemTimeProvider
 * reads it from System.currentTimeMillis.
 */
package com.alvolio.util

interface TimeProvider {
    fun getCurrentTimeMillis(): Long

    class SystemTimeProvider : TimeProvider {
        override fun getCurrentTimeMillis(): Long {
            return System.currentTimeMillis()
        }
    }
}
