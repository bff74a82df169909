package storemenu.repository

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BackendServices

/** The store menu: the chosen store's items come grouped by category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreMenuRepositoryTest {
    private val services = BackendServices()

    @After
    fun stop() = services.stop()

    @Test
    fun theMenuComesByCategory() = runBlocking {
        val repository = StoreMenuRepository(services.apiCallManager, services.headers, services.service)
        // Only the store number is given; both nulls are optional arguments.
        val response = repository.getStoreMenuItems(1101, null, null)!!

        assertEquals(200, response.responseStatus.statusCode)
        val pizzas = response.menuTypes!!.first { it.itemType == "Pizza" }
        // The codes keep the server's order within the category, with the custom pizza last.
        assertEquals(listOf("PEP", "CHZ", "CUSTOM"), pizzas.menuItems!!.map { it.menuItemCode })
        assertTrue(pizzas.menuItems!!.first { it.menuItemCode == "CUSTOM" }.isCustomMenuItem)
    }
}
