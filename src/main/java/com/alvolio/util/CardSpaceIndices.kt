package com.alvolio.util

/**
 * CardSpaceIndices contains the locations within a card number where to put a space
 */
object CardSpaceIndices {
    /**
     * For 15 AMEX digits, 4 and 10 give groups 4-6-5.
     */
    val amexSpaceIndices = intArrayOf(4, 10) // 4 10
    val defaultSpaceIndices = intArrayOf(4, 8, 12) // 4 8 12
}
