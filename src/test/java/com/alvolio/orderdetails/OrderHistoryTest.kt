package com.alvolio.orderdetails

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.LceApplication
import com.alvolio.webservice.json.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendServices
import java.time.Duration

/** A signed-in user opens Orders and sees the order just placed; tapping it opens its detail. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    private val services = BackendServices()

    @After
    fun stop() = services.stop()

    @Test
    fun theAccountsOrderIsListedAndOpens() {
        val (texts, next) = openHistory()
        assertTrue(texts.contains("%03d".format(placed.appOrderNumber!!.toInt())))
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
    }

    /** Job 47: the tapped order's detail opens on the order in progress. */
    @Test
    fun theTappedOrderOpensItsDetail() {
        val (_, next) = openHistory()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup().get()
        settle()
        val shown = texts(detail.window.decorView)
        assertTrue(shown.any { it.contains(placed.appOrderNumber!!) })
    }

    private lateinit var placed: app.checkout.ConfirmOrderResponse

    /** Places an account's order, signs in, opens Orders and taps the order's row. */
    private fun openHistory(): Pair<List<String>, android.content.Intent> {
        val account = Account(emailAddress = "ana@example.com", password = "Pizza2026", firstName = "Ana", lastName = "Ruiz")
        placed = services.pizzaOrderPlacedBy(account)
        PreferenceManager.getDefaultSharedPreferences(services.app).edit()
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en").commit()
        // Signed in, as the login screen leaves it.
        (services.app as LceApplication).accountUtil.saveAccount(account)

        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(com.alvolio.R.id.order_history_orders)!!
        val texts = texts(list)
        println(texts)
        list.getChildAt(1).performClick()
        return texts to shadowOf(activity).nextStartedActivity
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(50)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
