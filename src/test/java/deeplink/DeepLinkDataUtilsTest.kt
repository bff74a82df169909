/*
 * Checks DeepLinkDataHandler's derived flags and its reset. isCrAccountNotSignedIn follows
 * isUserSignedIn, hasItems and hasFutureOrderTime come from the constructor's cartItems and
 * futureOrderTime, and reset clears all of these together.
 */
package deeplink

import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkDataUtilsTest {

    @Test
    fun linkDataDrivesTheStartAndIsClearedOnce() {
        val link = DeepLinkDataHandler(navDestination = "cracct", cartItems = listOf(12), futureOrderTime = "18:30")

        // The create-account link only applies to a user who is not signed in.
        assertTrue(link.isCrAccountNotSignedIn())
        link.isUserSignedIn = true
        assertFalse(link.isCrAccountNotSignedIn())

        assertTrue(link.hasItems)
        assertTrue(link.hasFutureOrderTime)
        // The "18:30" string is parsed into a Joda LocalDateTime with hour 18 and minute 30.
        val time: LocalDateTime = link.futureOrderLocalDateTime!!
        assertEquals(18, time.hourOfDay)
        assertEquals(30, time.minuteOfHour)

        // After reset, the items, the time, the destination and the signed-in flag are all back to
        // empty or false.
        link.reset()
        assertFalse(link.hasItems)
        assertFalse(link.hasFutureOrderTime)
        assertNull(link.navDestination)
        assertFalse(link.isUserSignedIn)
    }
}
