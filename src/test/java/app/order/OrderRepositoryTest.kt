/*
 * Requests the pickup ordering hours of store 1102 through the navigation provider, against the
 * BackendServices backend. The response is checked by day and then by each time. The request
 * leaves its three middle fields null and carries the device id from BackendServices.
 */
package app.order

import android.app.Application
import com.alvolio.common.datetimepicker.StoreOrderingHoursRequest
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BackendServices

/** Scheduling for later: the store's ordering hours are read by day (days with times left), each time within its hours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderRepositoryTest {
    private val services = BackendServices()

    @After
    fun stop() = services.stop()

    @Test
    fun orderingHoursComeByDayWithinTheStoresHours() = runBlocking {
        val response = services.component.navigationProvider.get().getStoreOrderingHours(
            StoreOrderingHoursRequest("1102", "pickup", null, null, null, services.deviceId),
        )!!

        assertEquals(200, response.responseStatus.statusCode)
        // Every day entry must carry at least one time, so an empty day fails here.
        assertTrue(response.storeOrderingHours.isNotEmpty() && response.storeOrderingHours.all { it.hours.isNotEmpty() })
        // The hours are strings parsed as local date-times, so a string in another format throws
        // here and fails the test.
        val times = response.storeOrderingHours.flatMap { it.hours }.map { LocalDateTime.parse(it) }
        assertTrue(times.isNotEmpty())
        // Riverside opens at 11:00 and closes at 22:00.
        assertTrue(times.all { it.hourOfDay in 11..21 })
    }
}
