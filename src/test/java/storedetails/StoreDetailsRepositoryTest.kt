package storedetails

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BackendServices

/** Store details: a store is read by its number, an unknown number gets the server's status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreDetailsRepositoryTest {
    private val services = BackendServices()
    private val repository = StoreDetailsRepository(services.apiCallManager, services.headers, services.service)

    @After
    fun stop() = services.stop()

    @Test
    fun aStoreIsReadByItsNumber() = runBlocking {
        val response = repository.getStoreByLocationNumber(1102)!!

        assertEquals(200, response.responseStatus.statusCode)
        assertEquals(1102, response.storeInfo.locationNumber)
        assertEquals("Riverside", response.storeInfo.storeName)
    }

    @Test
    fun anUnknownStoreGetsTheServersStatus() = runBlocking {
        // An unknown number still yields a response object, carrying the server's 404 status
        // rather than null.
        assertEquals(404, repository.getStoreByLocationNumber(9999)!!.responseStatus.statusCode)
    }
}
