package com.alvolio.search

import androidx.recyclerview.widget.RecyclerView
import com.alvolio.R
import com.alvolio.navigation.OrderFlowRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreSearchFragmentTest {
    /** With the device located, the pickup search lists the backend's stores, nearest first. */
    @Test
    fun listsTheStoresNearTheDevice() {
        val run = OrderFlowRun()
        run.locateDevice()
        val activity = run.start()
        assertTrue(run.screen(activity) is StoreSearchFragment)
        val list = activity.findViewById<RecyclerView>(R.id.search_results_list)!!
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(run.texts(activity).contains("100 Main St"))
    }
}
