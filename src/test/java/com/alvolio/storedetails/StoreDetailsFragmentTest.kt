package com.alvolio.storedetails

import com.alvolio.navigation.OrderFlowRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreDetailsFragmentTest {
    /** A store picked from the search shows its own details, read again from the server. */
    @Test
    fun showsThePickedStore() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        assertTrue(run.screen(activity) is StoreDetailsFragment)
        assertTrue(run.texts(activity).any { it.contains("100 Main St") })
    }
}
