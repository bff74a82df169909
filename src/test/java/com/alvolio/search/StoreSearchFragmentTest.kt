package com.alvolio.search

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.storesearch.StoreListAdapter
import com.alvolio.R
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.navigation.OrderFlowRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreSearchFragmentTest {
    private val run = OrderFlowRun()

    /** With the device located, the pickup search lists the backend's stores, nearest first, each with its distance. */
    @Test
    fun listsTheStoresNearTheDevice() {
        run.locateDevice()
        val activity = run.start()
        assertTrue(run.screen(activity) is StoreSearchFragment)
        val list = activity.findViewById<RecyclerView>(R.id.search_results_list)!!
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(list.isShown)
        val texts = run.texts(activity)
        assertTrue(texts.contains("100 Main St"))
        assertTrue(texts.toString(), texts.contains("0.1 mi"))
        assertEquals(emptyList<String>(), Screens.unworded(activity.window.decorView))
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
    }

    /** A card's "Call store" action dials its store. */
    @Test
    fun aCardsCallStoreActionDialsTheStore() {
        run.locateDevice()
        val activity = run.start()
        val list = activity.findViewById<RecyclerView>(R.id.search_results_list)!!
        (list.adapter as StoreListAdapter).storeList[0].phoneNumber = "313-555-0100"
        val call = { v: View -> v.createAccessibilityNodeInfo().actionList.firstOrNull { it.label == "Call store" } }
        val card = run.views(list.getChildAt(0)).first { call(it) != null }
        card.performAccessibilityAction(call(card)!!.id, null)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:3135550100", dial.dataString)
    }

    /** A typed address of two words is suggested; picking it lists the stores near it (the list back in sight) with the server's distances, and no "none found" line. */
    @Test
    fun aTwoWordAddressFindsTheStoresNearIt() {
        val activity = searchFor("300 River")
        val texts = run.texts(activity)
        assertTrue(texts.toString(), texts.contains("250 River Rd"))
        assertTrue((run.screen(activity) as StoreSearchFragment).binding.resultsList.isShown)
        assertTrue(texts.toString(), texts.any { it.endsWith(" mi") })
        assertFalse(texts.toString(), texts.any { it.startsWith("No stores found") })
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
    }

    /** An address with no store near it says so, naming the country searched in. */
    @Test
    fun anAddressWithoutStoresNamesTheCountry() {
        val texts = run.texts(searchFor("Far Away"))
        assertTrue(texts.toString(), texts.contains("No stores found in United States for this search."))
    }

    /** Located (so distances are measured), types [query] and picks the first suggestion. */
    private fun searchFor(query: String): OrderFlowActivity {
        run.locateDevice()
        val activity = run.start()
        val search = run.screen(activity) as StoreSearchFragment
        search.binding.inputSearch.isIconified = false
        search.binding.inputSearch.setQuery(query, false)
        repeat(3) { run.settle(); Thread.sleep(300) }
        // While typing, the suggestions stand in place of the map and the store list.
        assertFalse(search.binding.resultsList.isShown)
        val suggestions = search.binding.autocompleteSearchList
        assertEquals(1, suggestions.adapter!!.itemCount)
        run.views(suggestions.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        run.settle()
        return activity
    }
}
