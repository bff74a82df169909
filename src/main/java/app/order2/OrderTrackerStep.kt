/*
 * Maps each order-tracking step to the string key it is stored under and to a drawable that
 * pictures it. Each constant passes its key through the constructor and overrides imageResId with
 * its own image. Several steps share an image: the three retrieved steps all show
 * order_step_retrieved, and PORTAL_TO_COUNTER reuses the counter-available picture.
 */
package app.order2

import com.alvolio.R

/**
 * orderStep values are case-sensitive camelCase strings, so any comparison with incoming step
 * names must match them exactly.
 */
enum class OrderTrackerStep constructor(val orderStep: String) {
    QUEUED(orderStep = "queued") {
        override val imageResId: Int
            get() = R.drawable.order_step_queued
    },
    BUMPED_IN(orderStep = "bumpedIn") {
        override val imageResId: Int
            get() = R.drawable.order_step_bumped_in
    },
    BUMPED_OUT(orderStep = "bumpedOut") {
        override val imageResId: Int
            get() = R.drawable.order_step_bumped_out
    },
    COUNTER_AVAILABLE(orderStep = "counterAvailable") {
        override val imageResId: Int
            get() = R.drawable.order_step_counter_available
    },
    DRIVE_THRU_AVAILABLE(orderStep = "driveThruAvailable") {
        override val imageResId: Int
            get() = R.drawable.order_step_drive_thru_available
    },
    ORDER_RETRIEVED_COUNTER(orderStep = "orderRetrievedCounter") {
        override val imageResId: Int
            get() = R.drawable.order_step_retrieved
    },
    PORTAL_LOADED(orderStep = "portalLoaded") {
        override val imageResId: Int
            get() = R.drawable.order_step_portal_loaded
    },
    ORDER_RETRIEVED_DRIVE_THRU(orderStep = "orderRetrievedDriveThru") {
        override val imageResId: Int
            get() = R.drawable.order_step_retrieved
    },
    ORDER_RETRIEVED_PORTAL(orderStep = "orderRetrievedPortal") {
        override val imageResId: Int
            get() = R.drawable.order_step_retrieved
    },
    PORTAL_TO_COUNTER(orderStep = "portalToCounter") {
        override val imageResId: Int
            get() = R.drawable.order_step_counter_available
    };

    /**
     * Fallback image for a constant that does not override it; all ten constants shown here
     * override it.
     */
    open val imageResId: Int
        get() = R.drawable.order_step_queued
}
