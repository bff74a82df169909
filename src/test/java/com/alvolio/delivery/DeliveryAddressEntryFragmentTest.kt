package com.alvolio.delivery

import androidx.recyclerview.widget.RecyclerView
import app.delivery.StoreDataHelper
import app.navigation.NavigationViewModel
import app.order.OrderType
import com.alvolio.navigation.OrderFlowRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryAddressEntryFragmentTest {
    /** A delivery order: the address picked from the maps search finds the store that delivers there. */
    @Test
    fun pickedAddressFindsItsDeliveryStore() {
        val run = OrderFlowRun()
        run.start().viewModelFactory.create(NavigationViewModel::class.java).orderRepository.orderType = OrderType.DELIVERY
        val activity = run.start()
        val entry = run.screen(activity) as DeliveryAddressEntryFragment
        entry.binding.deliveryAddress.setQuery("Woodward", false)
        repeat(3) { run.settle(); Thread.sleep(300) }
        val list = run.views(activity.window.decorView).filterIsInstance<RecyclerView>().first { (it.adapter?.itemCount ?: 0) > 0 }
        run.views(list.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        repeat(3) { run.settle(); Thread.sleep(300) }
        assertEquals(1101, StoreDataHelper.currentStore?.locationNumber)
        assertTrue(run.screen(activity) is DeliveryAddressDetailsFragment)
    }
}
