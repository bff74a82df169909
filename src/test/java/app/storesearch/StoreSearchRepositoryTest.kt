/*
 * Calls StoreSearchRepository.getClosestStores against the BackendServices server, once with
 * coordinates and once without. With a point given, the stores come back ordered by distance. With
 * no place at all, the server's error status is passed through and no stores are returned.
 */
package app.storesearch

import android.app.Application
import com.alvolio.search.ClosestStoresRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BackendServices

/** Finding a pickup store: the stores around a point, nearest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreSearchRepositoryTest {
    private val services = BackendServices()
    private val repository = StoreSearchRepository(services.apiCallManager, services.service)

    @After
    fun stop() = services.stop()

    @Test
    fun storesAroundALocationComeNearestFirst() = runBlocking {
        val response = repository.getClosestStores(
            ClosestStoresRequest(null, null, null, latitude = "42.3601", longitude = "-83.07", deviceId = services.deviceId),
        )!!

        assertEquals(200, response.responseStatus.statusCode)
        val stores = response.stores!!
        // Around 42.3601, -83.07 the order is 1102, 1101, 2201, nearest first.
        assertEquals(listOf(1102, 1101, 2201), stores.map { it.locationNumber })
        // Equal distances are allowed; each store only has to be no farther away than the next
        // one.
        assertTrue(stores.zipWithNext().all { (near, far) -> near.distance <= far.distance })
    }

    @Test
    fun aSearchWithoutAPlaceGetsTheServersStatus() = runBlocking {
        val response = repository.getClosestStores(ClosestStoresRequest(null, null, null, deviceId = services.deviceId))!!

        assertEquals(400, response.responseStatus.statusCode)
        // The 400 comes back as a response carrying its status, with stores null rather than an
        // empty list.
        assertEquals(null, response.stores)
    }
}
