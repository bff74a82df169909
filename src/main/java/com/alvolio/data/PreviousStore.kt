package com.alvolio.data

/**
 * The store last ordered from, kept so that the next order can tell whether the store changed.
 */
data class PreviousStore(val storeId: Int = 0)
