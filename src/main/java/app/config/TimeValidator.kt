package app.config

import com.alvolio.webservice.json.LceDateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * Utility class for time validation
 */
object TimeValidator {

    /**
     * Validates time date string
     */
    @JvmStatic
    fun isValidTime(time: String): Boolean {
        var valid = true
        try {
            // Expects a 12-hour time with an AM/PM marker in the default locale; "07:30 PM"
            // passes, but "19:30" fails.
            LceDateTime(LocalDateTime.parse(time, DateTimeFormat.forPattern("hh:mm a").withLocale(Locale.getDefault())))
                    .toLocalDateTime()
        } catch (exception: Exception) {
            // Only here to return false when conversion fails
            valid = false
        }
        return valid
    }
}
