/*
 * Dialog click callback that ignores its argument and triggers the activity's back handling.
 */
package com.alvolio.checkout

internal class BackPressedHandler(
    private val activity: CheckoutActivity,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.onBackPressed()
    }
}
