package delivery

import android.app.Application
import com.alvolio.webservice.json.DeliveryAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BackendServices

/** Delivery: an address is matched to the store that delivers there; one it can't reach is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryRepositoryTest {
    private val services = BackendServices()
    private val repository = DeliveryRepository(services.apiCallManager, services.service)

    @After
    fun stop() = services.stop()

    /**
     * Every test address is the same street in Detroit, MI; only the ZIP code varies.
     */
    private fun address(zip: String) = DeliveryAddress().apply {
        street = "200 River Rd"
        city = "Detroit"
        state = "MI"
        zipCode = zip
    }

    @Test
    fun anAddressIsMatchedToTheStoreThatDeliversThere() = runBlocking {
        // Only the address and the device id are given; the two nulls are left to the request's
        // defaults.
        val response = repository.getFindDeliveryStore(FindDeliveryStoreRequest(address("48207"), null, null, services.deviceId))!!

        assertEquals(200, response.responseStatus.statusCode)
        assertEquals(1102, response.storeInfo!!.locationNumber)
    }

    @Test
    fun aStoreRefusesAnAddressItDoesNotDeliverTo() = runBlocking {
        // Store 1102 is the store that 48207 is matched to above. For 48226 it answers with a 400
        // status and the display text below, not with an exception.
        val response = repository.canStoreDeliver(CanStoreDeliverRequest(address("48226"), null, 1102, null, null, services.deviceId))!!

        assertEquals(400, response.responseStatus.statusCode)
        assertEquals("This store doesn't deliver to that address", response.responseStatus.statusDisplay)
    }
}
