package app.order

/**
 * When the order is wanted: as soon as possible, or at a scheduled later time.
 */
enum class OrderTime {
    NOW,
    FUTURE,
}
