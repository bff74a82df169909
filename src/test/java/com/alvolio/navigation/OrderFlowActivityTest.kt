package com.alvolio.navigation

import com.alvolio.search.LocationServicesFragment
import com.alvolio.search.StoreSearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderFlowActivityTest {
    /** Pickup without location: the first start asks about location once, the next opens store search. */
    @Test
    fun pickupStartPageFollowsTheLocationPrompt() {
        val run = OrderFlowRun()
        val first = run.start()
        assertTrue(run.screen(first) is LocationServicesFragment)
        assertTrue(run.prefs.getBoolean("locationPromptShown", false))
        val second = run.start()
        assertTrue(run.screen(second) is StoreSearchFragment)
    }
}
