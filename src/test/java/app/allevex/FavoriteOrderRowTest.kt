package app.allevex

import android.app.Application
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import com.alvolio.allevex.FavoriteOrder
import com.alvolio.util.ResourceUtil
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A favourite order's row read out by TalkBack: its remove action asks to remove the order, its add action orders it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteOrderRowTest {
    @Test
    fun eachSpokenActionReachesItsHandler() {
        val app = RuntimeEnvironment.getApplication()
        val order = Gson().fromJson(
            """{"FavoriteName":"Friday night","FavoriteOrderId":4,"Items":[],"SubTotal":12.5,"ServiceMethod":"Pickup",
               "ServiceMethodId":1,"UniqueOrderNumber":"A1","LastOrderedOn":"2026-03-05 18:00"}""",
            FavoriteOrder::class.java,
        )
        val reached = mutableListOf<String>()
        // The names stand so throughout the app: AlleVexFragment.onAddClick asks to remove, onRemoveClick orders again.
        val listener = object : FavoriteOrderListener {
            override fun onRemoveClick(favoriteOrder: FavoriteOrder) { reached += "order again" }
            override fun onAddClick(favoriteOrder: FavoriteOrder, position: Int) { reached += "remove" }
        }
        val adapter = AlleVexAdapter(listOf(order), listener, ResourceUtil(app) { error("not read") }, false)
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)

        val row = (holder as FavoriteOrderViewHolder).binding.itemLayout
        val info = AccessibilityNodeInfo.obtain().also { row.onInitializeAccessibilityNodeInfo(it) }
        listOf("Remove this order from your favorites", "Add this order to your cart").forEach { label ->
            row.performAccessibilityAction(info.actionList.first { it.label == label }.id, null)
        }

        assertEquals(listOf("remove", "order again"), reached)
    }
}
