package com.alvolio.navigation

import com.alvolio.search.LocationServicesFragment
import com.alvolio.search.StoreSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class OrderFlowActivityTest {
    /** Pickup without location: the first start asks about location once, the next opens store search. */
    @Test
    fun pickupStartPageFollowsTheLocationPrompt() {
        val run = OrderFlowRun()
        val first = run.start()
        assertTrue(run.screen(first) is LocationServicesFragment)
        assertEquals(emptyList<String>(), Screens.unworded(run.screen(first)!!.requireView()))
        assertTrue(run.prefs.getBoolean("locationPromptShown", false))
        val second = run.start()
        assertTrue(run.screen(second) is StoreSearchFragment)
    }
}
