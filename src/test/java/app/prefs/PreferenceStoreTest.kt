/*
 * Checks PreferenceStore over a private shared preferences file. Objects are written as JSON under
 * a key and read back by class; strings are written, read, removed and checked for by key. A
 * Firebase app is started before each test, at most once per process, because the store's reads
 * are logged to the crash reporter.
 */
package app.prefs

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.joda.time.LocalDateTime
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreTest {

    data class Pickup(val storeId: Int, val time: LocalDateTime)

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE)
    private val store = PreferenceStore(prefs)

    @Before
    fun startFirebase() {
        // Reads are logged to the crash reporter, as at app start.
        val app = RuntimeEnvironment.getApplication()
        /**
         * Firebase apps live for the whole process, and initialising a second default app would
         * throw, so later tests reuse the first one.
         */
        if (FirebaseApp.getApps(app).isNotEmpty()) return
        FirebaseApp.initializeApp(
            app,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("alvolio").setApiKey("test").build(),
        )
    }

    @Test
    fun objectsRoundTripAsJsonWithLocalDateTimeInItsFixedFormat() {
        // The 250 milliseconds check that sub-second precision is kept: the stored text ends in
        // .250.
        val pickup = Pickup(42, LocalDateTime(2024, 3, 5, 18, 30, 15, 250))
        store.writeObject(pickup, "pickup")

        // The raw JSON is read straight from the preferences, which pins the exact field names and
        // date format.
        assertEquals("""{"storeId":42,"time":"2024-03-05T18:30:15.250"}""", prefs.getString("pickup", null))
        assertEquals(pickup, store.readObject(Pickup::class.java, "pickup"))
        // A key that was never written reads back as null rather than throwing.
        assertNull(store.readObject(Pickup::class.java, "absent"))
    }

    @Test
    fun missingStringsReadAsEmpty() {
        // A missing string reads as empty even though null is given as the default.
        assertEquals("", store.readString("LCE_APP_UUID", null))
        store.writeString("LCE_APP_UUID", "abc")
        assertEquals("abc", store.readString("LCE_APP_UUID", null))
        store.remove2("LCE_APP_UUID")
        // After remove2 the key is gone entirely, not set to an empty value.
        assertEquals(false, store.hasKey("LCE_APP_UUID"))
    }
}
